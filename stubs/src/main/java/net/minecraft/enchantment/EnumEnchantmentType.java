// Stand-in for Minecraft 1.12.2: the kinds of item an enchantment is for.
package net.minecraft.enchantment;

public enum EnumEnchantmentType {
    BOW, WEAPON, ARMOR_LEGS
}
