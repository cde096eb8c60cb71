package com.github.renvovel.common.enchantments.other.rage;

import com.github.renvovel.init.EnchantmentInit;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnumEnchantmentType;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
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

    @SuppressWarnings("all")
    public int func_77321_a(int enchantmentLevel) {
        return 20 * enchantmentLevel;
    }

    @SuppressWarnings("all")
    public int func_77317_b(int enchantmentLevel) {
        return func_77321_a(enchantmentLevel) + 10;
    }

    @SuppressWarnings("all")
    public int func_77325_b() {
        return 3;
    }

    @SuppressWarnings("all")
    @Override
    protected boolean func_77326_a(@NotNull Enchantment ench) {
        return super.func_77326_a(ench) && (!EnchantmentInit.ENCHANTMENTS.contains(ench) || !EnchantmentInit.DARK_ENCHANTMENTS.contains(ench));
    }

    private static boolean handled = false;

    private int hitCount = 0;

    @Override
    public void func_151368_a(EntityLivingBase user, Entity target, int level) {
        if (handled) {
            handled = false;
            return;
        }
        hitCount++;
        if (target instanceof EntityLivingBase) {
            if (hitCount >= level + 1) {
                hitCount = 0;
                ((EntityLivingBase) target).func_184589_d(MobEffects.field_76429_m);
            }
        }
        handled = true;
    }
}
