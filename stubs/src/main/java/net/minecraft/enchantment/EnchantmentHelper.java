// Stand-in for Minecraft 1.12.2: reads enchantment levels and walks a fighter's enchantments after a hit.
package net.minecraft.enchantment;

import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;

public class EnchantmentHelper {
    public static int func_77506_a(Enchantment enchantment, ItemStack stack) {
        return stack.func_190926_b() ? 0 : stack.getEnchantments().getOrDefault(enchantment, 0);
    }

    // applyThornEnchantments: the hurt user's items, then the attacking player's weapon once more
    public static void func_151384_a(EntityLivingBase user, Entity attacker) {
        // A null user throws here; the game skips the user's items when it is null.
        for (EntityEquipmentSlot slot : EntityEquipmentSlot.values()) {
            for (Map.Entry<Enchantment, Integer> entry : user.func_184582_a(slot).getEnchantments().entrySet()) {
                entry.getKey().func_151367_b(user, attacker, entry.getValue());
            }
        }
        if (attacker instanceof EntityPlayer) {
            for (Map.Entry<Enchantment, Integer> entry : ((EntityPlayer) attacker).func_184614_ca().getEnchantments().entrySet()) {
                entry.getKey().func_151367_b(user, attacker, entry.getValue());
            }
        }
    }

    // applyArthropodEnchantments: the attacking user's items, then a player's weapon once more
    public static void func_151385_b(EntityLivingBase user, Entity target) {
        // A null user throws here; the game skips these items when it is null.
        for (EntityEquipmentSlot slot : EntityEquipmentSlot.values()) {
            for (Map.Entry<Enchantment, Integer> entry : user.func_184582_a(slot).getEnchantments().entrySet()) {
                entry.getKey().func_151368_a(user, target, entry.getValue());
            }
        }
        if (user instanceof EntityPlayer) {
            for (Map.Entry<Enchantment, Integer> entry : user.func_184614_ca().getEnchantments().entrySet()) {
                entry.getKey().func_151368_a(user, target, entry.getValue());
            }
        }
    }
}
