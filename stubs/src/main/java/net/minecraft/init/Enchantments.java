// Stand-in for Minecraft 1.12.2: the vanilla enchantments the mod names.
package net.minecraft.init;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnumEnchantmentType;
import net.minecraft.inventory.EntityEquipmentSlot;

public class Enchantments {
    /**
     * Costs and compatibility here are the base class's, unlike the game's own Infinity.
     */
    public static final Enchantment field_185312_x = new Enchantment(Enchantment.Rarity.VERY_RARE, EnumEnchantmentType.BOW,
            new EntityEquipmentSlot[] {EntityEquipmentSlot.MAINHAND}) {
    }.func_77322_b("arrowInfinite");
}
