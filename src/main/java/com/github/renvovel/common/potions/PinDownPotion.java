/*
 * A mod potion effect whose constructor sets its translation key to "effect." plus the name, its
 * icon cell, and registry name "pitchants:" plus the name; func_76400_d binds the mod's
 * potion_effects.png sheet and then returns true.
 */
package com.github.renvovel.common.potions;

import net.minecraft.client.Minecraft;
import net.minecraft.potion.Potion;
import net.minecraft.util.ResourceLocation;

public class PinDownPotion extends Potion {

    public PinDownPotion(String name, boolean isBadPotion, int color, int iconIndexX, int iconIndexY) {
        super(isBadPotion, color);
        this.func_76390_b("effect." + name);
        this.func_76399_b(iconIndexX, iconIndexY);
        this.setRegistryName(new ResourceLocation("pitchants:" + name));
    }

    @Override
    public boolean func_76400_d() {
        Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("pitchants", "textures/gui/potion_effects.png"));
        return true;
    }
}
