/*
 * Counts calls per user in an instance map and, when the count reaches level plus one on a call
 * with a living target, resets it and calls func_184589_d on that target with
 * MobEffects.field_76429_m. A static handled set makes a player's calls alternate between acting
 * and returning early when the player's func_184614_ca stack also has this enchantment. The
 * constructor adds the instance to RAGE_ENCHANTMENTS.
 */
package com.github.renvovel.common.enchantments.other.rage;

import com.github.renvovel.init.EnchantmentInit;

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
import net.minecraft.util.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public class EnchantmentComboBreachingCharge extends Enchantment {
    public EnchantmentComboBreachingCharge() {
        super(Enchantment.Rarity.VERY_RARE, EnumEnchantmentType.ARMOR_LEGS, new EntityEquipmentSlot[] {EntityEquipmentSlot.LEGS});
        this.func_77322_b("combo_breaching_charge");
        this.setRegistryName(new ResourceLocation("pitchants:combo_breaching_charge"));
        EnchantmentInit.RAGE_ENCHANTMENTS.add(this);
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
        // Levels 1 to 3 set thresholds of 2, 3 and 4 counted calls in func_151368_a.
        return 3;
    }

    @Override
    protected boolean func_77326_a(@NotNull Enchantment ench) {
        // General and dark entries are refused; rage entries pass.
        return super.func_77326_a(ench) && (!EnchantmentInit.ENCHANTMENTS.contains(ench) && !EnchantmentInit.DARK_ENCHANTMENTS.contains(ench));
    }

    /**
     * Shared skip flags for all instances, weakly keyed.
     */
    private static final Set<EntityLivingBase> handled = Collections.newSetFromMap(new WeakHashMap<>());

    /**
     * Per-instance count per user; merge starts a new user at 1.
     */
    private final Map<EntityLivingBase, Integer> hitCount = new WeakHashMap<>();

    @Override
    public void func_151368_a(EntityLivingBase user, Entity target, int level) {
        // A flagged user is unflagged and neither counted nor acted on.
        if (handled.remove(user)) {
            return;
        }
        // Counted before the living check, so non-living targets also advance the count.
        hitCount.merge(user, 1, Integer::sum);
        if (target instanceof EntityLivingBase) {
            // Threshold is level + 1: at level 2, counts 1 and 2 pass and count 3 fires; >= lets a
            // count that passed the threshold on a non-living target fire on the next living one.
            if (hitCount.get(user) >= level + 1) {
                hitCount.put(user, 0);
                ((EntityLivingBase) target).func_184589_d(MobEffects.field_76429_m);
            }
        }
        // Flags a player whose func_184614_ca stack has this enchantment above level 0.
        if (user instanceof EntityPlayer && EnchantmentHelper.func_77506_a(this, user.func_184614_ca()) > 0) handled.add(user);
    }
}
