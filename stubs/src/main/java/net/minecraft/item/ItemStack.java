// Stand-in for Minecraft 1.12.2: a stack of items, with its count, damage, name and enchantments.
package net.minecraft.item;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.Items;

public final class ItemStack {
    public static final ItemStack field_190927_a = new ItemStack(Items.field_190931_a, 0);

    private final Item item;
    private int count;
    private int itemDamage;
    private String displayName;
    private final Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean func_190926_b() {
        return this == field_190927_a || item == Items.field_190931_a || count <= 0;
    }

    public Item func_77973_b() {
        return item;
    }

    public int func_190916_E() {
        return count;
    }

    public void func_190920_e(int count) {
        this.count = count;
    }

    public ItemStack func_77946_l() {
        ItemStack copy = new ItemStack(item, count);
        copy.itemDamage = itemDamage;
        copy.displayName = displayName;
        copy.enchantments.putAll(enchantments);
        return copy;
    }

    public ItemStack func_151001_c(String name) {
        displayName = name;
        return this;
    }

    public String func_82833_r() {
        return displayName != null ? displayName : item.func_77658_a();
    }

    public int func_77958_k() {
        return item.func_77612_l();
    }

    public int func_77952_i() {
        return itemDamage;
    }

    public void func_77972_a(int amount, EntityLivingBase user) {
        if (item.func_77612_l() <= 0) {
            return;
        }
        // Unbreaking and creative mode are ignored, and a broken stack is emptied outright; the
        // game lowers the count by one.
        itemDamage += amount;
        if (itemDamage > item.func_77612_l()) {
            count = 0;
            itemDamage = 0;
        }
    }

    public void func_77966_a(Enchantment enchantment, int level) {
        // Replaces an earlier level of the same enchantment; the game appends another entry.
        enchantments.put(enchantment, level);
    }

    // the stand-in's own reader of the stack's enchantments and levels (the game keeps them in NBT)
    public Map<Enchantment, Integer> getEnchantments() {
        return enchantments;
    }
}
