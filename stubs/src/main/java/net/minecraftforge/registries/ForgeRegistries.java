// Stand-in for Forge 1.12.2: the game's registries that this mod fills.
package net.minecraftforge.registries;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.potion.Potion;

public class ForgeRegistries {
    public static final IForgeRegistry<Enchantment> ENCHANTMENTS = new ForgeRegistry<>();
    public static final IForgeRegistry<Potion> POTIONS = new ForgeRegistry<>();
}
