/*
 * Registers the mod's content with Forge during pre-initialization. preInit walks the three
 * enchantment lists of EnchantmentInit and puts each enchantment both in Forge's enchantment
 * registry and on the event bus. It then registers the four potions of PotionInit.
 */
package com.github.renvovel;

import com.github.renvovel.init.EnchantmentInit;
import com.github.renvovel.init.PotionInit;
import com.github.renvovel.proxy.CommonProxy;

import java.util.Arrays;
import java.util.List;

import net.minecraft.enchantment.Enchantment;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.registries.ForgeRegistries;

@Mod(modid = "pitchants", name = "Pitchants", version = "1.0")
public class Pitchants {

    @Mod.Instance
    public static Pitchants instance;

    @SidedProxy(clientSide = "com.github.renvovel.proxy.ClientProxy", serverSide = "com.github.renvovel.proxy.ServerProxy")
    public static CommonProxy proxy;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        // Reading EnchantmentInit.ENCHANTMENTS runs that class's static initializer first, which
        // builds every enchantment and so fills all three lists before any of them is walked.
        for (List<Enchantment> enchantments : Arrays.asList(EnchantmentInit.ENCHANTMENTS, EnchantmentInit.DARK_ENCHANTMENTS, EnchantmentInit.RAGE_ENCHANTMENTS)) {
            for (Enchantment enchantment : enchantments) {
                ForgeRegistries.ENCHANTMENTS.register(enchantment);
                MinecraftForge.EVENT_BUS.register(enchantment);
            }
        }
        ForgeRegistries.POTIONS.registerAll(PotionInit.VENOM, PotionInit.STUN, PotionInit.PIN_DOWN, PotionInit.BLEEDING);
    }
}
