/*
 * Finds arrow ammunition for a player by checking the off-hand stack, then the main-hand stack,
 * then each inventory slot from index 0 upward, and returns the first stack whose item is an
 * ItemArrow.
 */
package com.github.renvovel.core.helpers;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemArrow;
import net.minecraft.item.ItemStack;

public class FindAmmo {
    public boolean isArrow(ItemStack stack) { return stack.func_77973_b() instanceof ItemArrow; }

    public ItemStack findAmmo(EntityPlayer player) {
        ItemStack offHand = player.func_184592_cb();
        ItemStack mainHand = player.func_184614_ca();
        // When both hands hold arrows, the off-hand stack is returned.
        if (this.isArrow(offHand)) { return offHand; } else if (this.isArrow(mainHand)) {
            return mainHand;
        } else {
            for(int i = 0; i < player.field_71071_by.func_70302_i_(); ++i) {
                ItemStack stack = player.field_71071_by.func_70301_a(i);
                if (this.isArrow(stack)) { return stack; }
            }
            // If no slot matches, the ItemStack.field_190927_a constant is returned instead of
            // null.
            return ItemStack.field_190927_a;
        }
    }
}
