// Stand-in for Minecraft 1.12.2: the vanilla items the mod names.
package net.minecraft.init;

import net.minecraft.item.Item;
import net.minecraft.item.ItemArrow;
import net.minecraft.item.ItemBow;

public class Items {
    public static final Item field_190931_a = new Item().func_77655_b("air");
    public static final Item field_151032_g = new ItemArrow().func_77655_b("arrow");
    public static final Item field_151031_f = new ItemBow().func_77655_b("bow").func_77656_e(384);
    /**
     * Armor here is plain Item without durability, so damage does nothing; the game's pieces are
     * ItemArmor with durability.
     */
    public static final Item field_151024_Q = new Item().func_77655_b("helmetCloth");
    public static final Item field_151027_R = new Item().func_77655_b("chestplateCloth");
    public static final Item field_151026_S = new Item().func_77655_b("leggingsCloth");
    public static final Item field_151021_T = new Item().func_77655_b("bootsCloth");
    public static final Item field_151161_ac = new Item().func_77655_b("helmetDiamond");
    public static final Item field_151163_ad = new Item().func_77655_b("chestplateDiamond");
    public static final Item field_151173_ae = new Item().func_77655_b("leggingsDiamond");
    public static final Item field_151175_af = new Item().func_77655_b("bootsDiamond");
    public static final Item field_151169_ag = new Item().func_77655_b("helmetGold");
}
