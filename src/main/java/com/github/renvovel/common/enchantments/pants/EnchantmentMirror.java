/*
 * A rare leggings-only enchantment with registry name pitchants:mirror; its constructor adds it to
 * EnchantmentInit.ENCHANTMENTS, and that is how Pitchants comes to register it.
 */
package com.github.renvovel.common.enchantments.pants;

import com.github.renvovel.init.EnchantmentInit;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnumEnchantmentType;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.util.ResourceLocation;

// Has no effect of its own: Heigh Ho looks for it on its target's leggings.
public class EnchantmentMirror extends Enchantment {
    public EnchantmentMirror() {
        super(Rarity.RARE, EnumEnchantmentType.ARMOR_LEGS, new EntityEquipmentSlot[] {EntityEquipmentSlot.LEGS});
        this.func_77322_b("mirror");
        this.setRegistryName(new ResourceLocation("pitchants:mirror"));
        EnchantmentInit.ENCHANTMENTS.add(this);
    }

    /**
     * Grows by 20 per level: level 1 gives 20, level 3 gives 60.
     */
    public int func_77321_a(int enchantmentLevel) {
        return 20 * enchantmentLevel;
    }

    /**
     * Always 10 above func_77321_a for the same level, so level 2 gives 50.
     */
    public int func_77317_b(int enchantmentLevel) {
        return this.func_77321_a(enchantmentLevel) + 10;
    }

    public int func_77325_b() {
        return 3;
    }
}
