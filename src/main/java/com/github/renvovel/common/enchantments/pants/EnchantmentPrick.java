/*
 * Leg-armor enchantment that hits back whoever attacks its wearer with TRUE_DAMAGE that grows with
 * level, unless the wearer has VENOM or wears SOMBER leggings.
 */
package com.github.renvovel.common.enchantments.pants;

import com.github.renvovel.core.damagesources.TrueDamage;
import com.github.renvovel.init.EnchantmentInit;
import com.github.renvovel.init.PotionInit;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.EnumEnchantmentType;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.util.ResourceLocation;

public class EnchantmentPrick extends Enchantment {
    public EnchantmentPrick() {
        super(Rarity.RARE, EnumEnchantmentType.ARMOR_LEGS, new EntityEquipmentSlot[] {EntityEquipmentSlot.LEGS});
        this.func_77322_b("prick");
        this.setRegistryName(new ResourceLocation("pitchants:prick"));
        // Each construction appends another entry to the shared list.
        EnchantmentInit.ENCHANTMENTS.add(this);
    }

    /**
     * Level 1 gives 20 and level 3 gives 60; the next method adds 10 to this.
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

    /**
     * Level 1 deals 0.25 and level 3 deals 0.5, from 0.125 per level plus 0.125.
     */
    @Override
    public void func_151367_b(EntityLivingBase user, Entity attacker, int level) {
        // Retaliation is skipped when the wearer has VENOM or the legs item carries any SOMBER
        // level.
        if (!user.func_70644_a(PotionInit.VENOM)) {
            if (EnchantmentHelper.func_77506_a(EnchantmentInit.SOMBER,
                    user.func_184582_a(EntityEquipmentSlot.LEGS)) <= 0)
                attacker.func_70097_a(TrueDamage.TRUE_DAMAGE, (float) (0.125 * level + 0.125));
        }
    }
}
