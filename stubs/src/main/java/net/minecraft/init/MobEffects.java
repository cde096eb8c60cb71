// Stand-in for Minecraft 1.12.2: the vanilla potions the mod names.
package net.minecraft.init;

import net.minecraft.potion.Potion;

public class MobEffects {
    public static final Potion field_76424_c = vanilla(false, 8171462, "effect.moveSpeed");
    public static final Potion field_76421_d = vanilla(true, 5926017, "effect.moveSlowdown");
    public static final Potion field_76437_t = vanilla(true, 4738376, "effect.weakness");
    public static final Potion field_76429_m = vanilla(false, 10044730, "effect.resistance");
    public static final Potion field_76428_l = vanilla(false, 13458603, "effect.regeneration");
    public static final Potion field_76436_u = vanilla(true, 5149489, "effect.poison");
    public static final Potion field_188424_y = vanilla(true, 13565951, "effect.levitation");

    /**
     * No attribute modifiers are attached here, unlike the game's speed, slowness and weakness.
     */
    private static Potion vanilla(boolean isBadEffect, int color, String name) {
        return new Potion(isBadEffect, color) {
        }.func_76390_b(name);
    }
}
