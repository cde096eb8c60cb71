/*
 * Applies MobEffects.field_188424_y with amplifier 19 for 10 ticks to a living target, then blocks
 * repeats per attacker for a level-based cooldown. func_151368_a drops a player's duplicate call
 * through handled. It then checks coolingDown, VENOM and SOMBER leggings and adds the user to
 * coolingDown. Next it applies the effect and starts a thread that sleeps and removes the user
 * again.
 */
package com.github.renvovel.common.enchantments.sword.rare;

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

public class EnchantmentThePunch extends Enchantment{
    /**
     * Static weak set; a member's next call is the paired call of the same hit and is skipped.
     */
    private static final Set<EntityLivingBase> handled = Collections.newSetFromMap(new WeakHashMap<>());
    /**
     * A concurrent key set, because the sleeping thread removes entries while the hit handler
     * checks and adds them. Entries stay strongly referenced until removed.
     */
    private static final Set<EntityLivingBase> coolingDown = ConcurrentHashMap.newKeySet();

    public EnchantmentThePunch() {
        super(Rarity.VERY_RARE, EnumEnchantmentType.WEAPON, new EntityEquipmentSlot[]{EntityEquipmentSlot.MAINHAND});
        this.func_77322_b("the_punch");
        this.setRegistryName(new ResourceLocation("pitchants:the_punch"));
        EnchantmentInit.ENCHANTMENTS.add(this);
    }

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
    public void func_151368_a(EntityLivingBase user, Entity target, int level) {
        // the game walks a player's main hand twice a hit: skip the second call of that hit
        if(handled.remove(user)){
            return;
        }
        if(!coolingDown.contains(user) && !user.func_70644_a(PotionInit.VENOM) && EnchantmentHelper.func_77506_a(EnchantmentInit.SOMBER, user.func_184582_a(EntityEquipmentSlot.LEGS)) <= 0) {
            // Marked before the target check, so the cooldown starts even when the target is not
            // living and gets no effect.
            coolingDown.add(user);
            if(target instanceof EntityLivingBase) {
                EntityLivingBase entityLivingBase = (EntityLivingBase) target;
                entityLivingBase.func_70690_d(new PotionEffect(MobEffects.field_188424_y, 10, 19));
            }
            // cooldown before the effect can trigger again
            new Thread(() -> {
                try {
                    // Sleeps (35 − 5·L) seconds: 30, 25 or 20 for levels 1 to 3.
                    Thread.sleep((35  - (5 * level)) * 1000);
                    coolingDown.remove(user);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    Thread.currentThread().interrupt();
                }
            }).start();
        }
        // Marks only players whose func_184614_ca item carries this enchantment, so their
        // duplicate call neither applies the effect nor touches coolingDown.
        if (user instanceof EntityPlayer && EnchantmentHelper.func_77506_a(this, user.func_184614_ca()) > 0) handled.add(user);
    }
}
