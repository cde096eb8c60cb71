package com.github.renvovel.common.enchantments.other.dark.rare;

import com.github.renvovel.init.EnchantmentInit;
import com.github.renvovel.init.PotionInit;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnumEnchantmentType;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.MobEffects;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public class EnchantmentComboVenom extends Enchantment {
    public EnchantmentComboVenom() {
        super(Enchantment.Rarity.VERY_RARE, EnumEnchantmentType.ARMOR_LEGS, new EntityEquipmentSlot[] {EntityEquipmentSlot.LEGS});
        this.func_77322_b("combo_venom");
        this.setRegistryName(new ResourceLocation("pitchants:combo_venom"));
        EnchantmentInit.DARK_ENCHANTMENTS.add(this);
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
        return 1;
    }

    @SuppressWarnings("all")
    @Override
    protected boolean func_77326_a(@NotNull Enchantment ench) {
        return super.func_77326_a(ench) && (!EnchantmentInit.ENCHANTMENTS.contains(ench) || !EnchantmentInit.RAGE_ENCHANTMENTS.contains(ench));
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
            if (hitCount >= 3) {
                hitCount = 0;
                ((EntityLivingBase) target).func_70690_d(new PotionEffect(MobEffects.field_76436_u, 240, 0));
                ((EntityLivingBase) target).func_70690_d(new PotionEffect(PotionInit.VENOM, 240, 0));
            }
        }
        handled = true;
    }
}
