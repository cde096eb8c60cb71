/*
 * Legs-slot enchantment with a top level of 3, acting in its overridden Enchantment callback that
 * receives a user, an attacker and a level. When the user's health (func_110143_aJ) is 6 or lower,
 * the user has no VENOM effect and the same leggings carry no SOMBER, the user gets regeneration
 * and speed scaled by level. A per-instance set locks a user out for 4.5 seconds and is emptied by
 * a sleeper thread. A static weak set makes one callback for a user return early after a player
 * holding this enchantment hits them.
 */
package com.github.renvovel.common.enchantments.pants;

import com.github.renvovel.init.EnchantmentInit;
import com.github.renvovel.init.PotionInit;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.EnumEnchantmentType;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ResourceLocation;

public class EnchantmentRevitalize extends Enchantment {
    /**
     * Users inside their 4.5 second lockout; a concurrent set because the sleeper thread removes
     * entries while the game thread reads and adds.
     */
    private final Set<EntityLivingBase> coolingDown = ConcurrentHashMap.newKeySet();
    /**
     * Users whose next callback is skipped; weak keys let dropped entities be collected, and being
     * static it is shared by every instance.
     */
    private static final Set<EntityLivingBase> handled = Collections.newSetFromMap(new WeakHashMap<>());

    public EnchantmentRevitalize() {
        super(Rarity.RARE, EnumEnchantmentType.ARMOR_LEGS, new EntityEquipmentSlot[] {EntityEquipmentSlot.LEGS});
        this.func_77322_b("revitalize");
        this.setRegistryName(new ResourceLocation("pitchants:revitalize"));
        EnchantmentInit.ENCHANTMENTS.add(this);
    }

    /**
     * Minimum enchantability of 20, 40 or 60 for levels 1 to 3; the maximum below adds 10.
     */
    public int func_77321_a(int enchantmentLevel) {
        return 20 * enchantmentLevel;
    }

    public int func_77317_b(int enchantmentLevel) {
        return this.func_77321_a(enchantmentLevel) + 10;
    }

    public int func_77325_b() {
        return 3;
    }

    @Override
    public void func_151367_b(EntityLivingBase user, Entity attacker, int level) {
        // remove both tests for the mark and clears it, so each mark skips exactly one call.
        if (handled.remove(user)) {
            return;
        }
        if (user.func_110143_aJ() <= 6 && !coolingDown.contains(user)) {
            if (!user.func_70644_a(PotionInit.VENOM)) {
                if (EnchantmentHelper.func_77506_a(EnchantmentInit.SOMBER,
                        user.func_184582_a(EntityEquipmentSlot.LEGS)) <= 0) {
                    coolingDown.add(user);
                    // Level 1 gives potency 2.0 and duration -40, level 2 gives 3.0 and -40, and
                    // level 3 gives 3.0 and 0.
                    double potency = Math.pow(level, 2.0) * -0.5 + 2.5 * level;
                    double duration = Math.pow(level, 2.0) * 20 - 60 * level;
                    // Traced: level 1 yields regeneration amplifier 1 for 60 ticks and speed
                    // amplifier 0 for 100 ticks, level 2 yields amplifiers 2 and 1 for 60 and 100
                    // ticks, and level 3 yields the same amplifiers for 100 and 140 ticks.
                    int regenerationPotency = (int) (potency - 1);
                    int regenerationDuration = (int) (duration + 100);
                    int speedPotency = (int) (potency - 2);
                    int speedDuration = (int) (duration + 140);
                    user.func_70690_d(new PotionEffect(MobEffects.field_76428_l, regenerationDuration, regenerationPotency));
                    user.func_70690_d(new PotionEffect(MobEffects.field_76424_c, speedDuration, speedPotency));
                    // Each trigger starts its own thread, and the user can trigger again only
                    // after that thread removes them.
                    new Thread(() -> {
                        try {
                            Thread.sleep(4500L);
                            coolingDown.remove(user);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                            Thread.currentThread().interrupt();
                        }
                    }).start();
                }
            }
        }
        // Runs whether or not the effect fired above, so the mark applies to whichever call comes
        // next; func_184614_ca is the attacker's main-hand stack.
        if (attacker instanceof EntityPlayer && EnchantmentHelper.func_77506_a(this, ((EntityPlayer) attacker).func_184614_ca()) > 0) handled.add(user);
    }
}
