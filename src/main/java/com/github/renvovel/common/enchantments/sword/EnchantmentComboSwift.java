/*
 * Gives the attacker a MobEffects.field_76424_c effect after a level-dependent number of hits. The
 * overridden func_151368_a does all the work. It drops calls flagged in the static handled set and
 * counts the rest for each user in hitCount. When the count reaches the requirement, it resets the
 * count and applies the effect. After each processed call, a player still holding this enchantment
 * on the item func_184614_ca returns gets flagged, so the next call is dropped.
 */
package com.github.renvovel.common.enchantments.sword;

import com.github.renvovel.init.EnchantmentInit;
import com.github.renvovel.init.PotionInit;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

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

public class EnchantmentComboSwift extends Enchantment{
    /**
     * Static, so the skip flag is shared by every instance of this class. Weak keys drop users
     * that are no longer referenced elsewhere.
     */
    private static final Set<EntityLivingBase> handled = Collections.newSetFromMap(new WeakHashMap<>());
    private final Map<EntityLivingBase, Integer> hitCount = new WeakHashMap<>();
    public EnchantmentComboSwift() {

        super(Rarity.RARE, EnumEnchantmentType.WEAPON, new EntityEquipmentSlot[]{EntityEquipmentSlot.MAINHAND});

        func_77322_b("combo_swift");
        setRegistryName(new ResourceLocation("pitchants:combo_swift"));

        //Add this enchantment to the enchantments list
        EnchantmentInit.ENCHANTMENTS.add(this);
    }

    @Override
    public int func_77321_a(int enchantmentLevel) {
        return 20 * enchantmentLevel;
    }

    @Override
    public int func_77317_b(int enchantmentLevel) {
        return func_77321_a(enchantmentLevel) + 10;
    }

    @Override
    public int func_77325_b() {
        return 3;
    }
    //EVENT HANDLERS
    /*
        Grants speed once the hit count reaches the level's requirement.
        The game walks a player's main hand twice a hit: the second call of that hit is skipped.
     */
    @Override
    public void func_151368_a(EntityLivingBase user, Entity target, int level) {
        // remove both tests and clears the flag, so a flagged player's calls alternate: process,
        // skip, process, skip.
        if(!handled.remove(user)){
            if(!user.func_70644_a(PotionInit.VENOM) && EnchantmentHelper.func_77506_a(EnchantmentInit.SOMBER,user.func_184582_a(EntityEquipmentSlot.LEGS)) <= 0) {
                hitCount.merge(user, 1, Integer::sum);
                // Needs 4 hits at level 1 and 3 hits at levels 2 and 3.
                int hitReq = (int) (((0.5) * (Math.pow(level, 2))) - (2.5 * level) + 6);
                if (hitCount.get(user) >= hitReq) {
                    hitCount.put(user, 0);
                    // Duration 40 + 20L gives 60, 80 or 100. The amplifier (int)(−0.5L² + 2.5L −
                    // 2) is 0 at level 1 and 1 at levels 2 and 3.
                    user.func_70690_d(new PotionEffect(MobEffects.field_76424_c, 40 + (20 * level), (int) (((-0.5) * (Math.pow(level, 2))) + (2.5 * level) - 2)));
                }
            }
            // Runs even when VENOM or SOMBER blocked the count, so the paired call is still
            // skipped. Non-players are never flagged, so every one of their calls counts.
            if (user instanceof EntityPlayer && EnchantmentHelper.func_77506_a(this, user.func_184614_ca()) > 0) handled.add(user);
        }
    }
}
