// Stand-in for Minecraft 1.12.2: an item kind, with its name and durability.
package net.minecraft.item;

import java.util.HashMap;
import java.util.Map;

public class Item {
    private static final Map<Integer, Item> BY_ID = new HashMap<>();

    static {
        BY_ID.put(46, new Item().func_77655_b("tnt"));
    }

    private String name = "";
    private int maxDamage;

    public static Item func_150899_d(int id) {
        // Knows only id 46 here; the game looks up every registered item.
        return BY_ID.get(id);
    }

    public Item func_77655_b(String name) {
        this.name = name;
        return this;
    }

    public String func_77658_a() {
        return name;
    }

    public Item func_77656_e(int maxDamage) {
        this.maxDamage = maxDamage;
        return this;
    }

    public int func_77612_l() {
        return maxDamage;
    }
}
