/*
 * Deals damage equal to the level through func_70097_a with DamageSource.field_76380_i when a
 * living target's LEGS stack carries EnchantmentInit.MIRROR. Unlike the classes here with a
 * handled set, there is no skip flag, so every call can act. The constructor adds the instance to
 * RAGE_ENCHANTMENTS.
 */
package com.github.renvovel.common.enchantments.other.rage;

import com.github.renvovel.init.EnchantmentInit;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.EnumEnchantmentType;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public class EnchantmentHeighHo extends Enchantment {
    public EnchantmentHeighHo() {
        super(Enchantment.Rarity.VERY_RARE, EnumEnchantmentType.ARMOR_LEGS, new EntityEquipmentSlot[] {EntityEquipmentSlot.LEGS});
        this.func_77322_b("heigh_ho");
        this.setRegistryName(new ResourceLocation("pitchants:heigh_ho"));
        EnchantmentInit.RAGE_ENCHANTMENTS.add(this);
    }

    @Override
    public int func_77321_a(int enchantmentLevel) {
        // Levels 1 to 3 give 20, 40 and 60, and func_77317_b adds 10 to each.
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

    @Override
    protected boolean func_77326_a(@NotNull Enchantment ench) {
        // General and dark entries are refused; rage entries pass.
        return super.func_77326_a(ench) && (!EnchantmentInit.ENCHANTMENTS.contains(ench) && !EnchantmentInit.DARK_ENCHANTMENTS.contains(ench));
    }

    @Override
    public void func_151368_a(EntityLivingBase user, Entity target, int level) {
        // Non-living targets are ignored.
        if (target instanceof EntityLivingBase) {
            // Tests the target's LEGS stack for the MIRROR enchantment above level 0, read from
            // the EnchantmentInit field.
            if (EnchantmentHelper.func_77506_a(EnchantmentInit.MIRROR, ((EntityLivingBase) target).func_184582_a(EntityEquipmentSlot.LEGS)) > 0) {
                // Level 2 passes 2.0 as the amount.
                target.func_70097_a(DamageSource.field_76380_i, level);
            }
        }
    }
}
