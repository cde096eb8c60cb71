/*
 * Checks that loading the mod registers one enchantment for every source file whose name starts
 * with Enchantment, each under the pitchants namespace with its registry path taken from its
 * translation key, and each key present in the English lang file. It also checks the four potions
 * by identity, lang key and one more per-potion check, then spot-checks which enchantment pairs
 * the mod allows together.
 */
package com.github.renvovel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.github.renvovel.init.EnchantmentInit;
import com.github.renvovel.init.PotionInit;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Properties;
import java.util.stream.Stream;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.init.Enchantments;
import net.minecraft.potion.Potion;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class StartTest {
    @Test
    void loadingRegistersEveryEnchantmentAndPotionWithANameAndIcon() throws IOException {
        // Building a Scene runs its static initializer, which loads the mod and fills the
        // registries.
        new Scene();
        long classes;
        // A relative path, resolved against the working directory, so the test must run from the
        // project root.
        try (Stream<java.nio.file.Path> files = Files.walk(Paths.get("src/main/java/com/github/renvovel/common/enchantments"))) {
            classes = files.filter(file -> file.getFileName().toString().startsWith("Enchantment")).count();
        }
        Properties lang = new Properties();
        try (InputStream in = getClass().getResourceAsStream("/assets/pitchants/lang/en_us.lang")) {
            lang.load(in);
        }
        // Distinct classes equal to the file count means each class registers at most once and
        // none is missing.
        assertEquals(classes, ForgeRegistries.ENCHANTMENTS.getValuesCollection().stream().map(Object::getClass).distinct().count());
        assertEquals(classes, ForgeRegistries.ENCHANTMENTS.getValuesCollection().size());
        for (Enchantment enchantment : ForgeRegistries.ENCHANTMENTS.getValuesCollection()) {
            String name = enchantment.func_77320_a();
            // The key minus its enchantment. prefix becomes the path: a key enchantment.x must
            // register as pitchants:x.
            assertEquals(new ResourceLocation("pitchants", name.substring("enchantment.".length())), enchantment.getRegistryName());
            assertTrue(lang.containsKey(name), name);
        }
        assertEquals(4, ForgeRegistries.POTIONS.getValuesCollection().size());
        for (Potion potion : new Potion[] {PotionInit.VENOM, PotionInit.STUN, PotionInit.PIN_DOWN, PotionInit.BLEEDING}) {
            // Lookup by registry name must return this very instance.
            assertSame(potion, ForgeRegistries.POTIONS.getValue(potion.getRegistryName()));
            assertTrue(lang.containsKey(potion.func_76393_a()), potion.func_76393_a());
            assertTrue(potion.func_76400_d());
        }
    }

    @Test
    void compatibilityRules() {
        // Bottomless Quiver is expected to be refused with Enchantments.field_185312_x but
        // accepted with Chipping.
        assertFalse(EnchantmentInit.BOTTOMLESS_QUIVER.func_191560_c(Enchantments.field_185312_x));
        assertTrue(EnchantmentInit.BOTTOMLESS_QUIVER.func_191560_c(EnchantmentInit.CHIPPING));
        // Somber and Brakes each refuse a second copy of themselves yet accept another enchantment
        // of their own group.
        assertFalse(EnchantmentInit.SOMBER.func_191560_c(EnchantmentInit.SOMBER));
        assertTrue(EnchantmentInit.SOMBER.func_191560_c(EnchantmentInit.MISERY));
        assertFalse(EnchantmentInit.BRAKES.func_191560_c(EnchantmentInit.BRAKES));
        assertTrue(EnchantmentInit.BRAKES.func_191560_c(EnchantmentInit.NEW_DEAL));
        // dark pants go with neither the plain nor the rage enchantments, and rage pants with neither the plain nor the dark
        assertFalse(EnchantmentInit.SOMBER.func_191560_c(EnchantmentInit.PEROXIDE));
        assertFalse(EnchantmentInit.SOMBER.func_191560_c(EnchantmentInit.BRAKES));
        assertFalse(EnchantmentInit.BRAKES.func_191560_c(EnchantmentInit.PEROXIDE));
    }
}
