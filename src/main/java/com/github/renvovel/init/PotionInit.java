/*
 * Builds the mod's four potion effects, each marked bad, with its own colour and icon indices 0 to
 * 3 on x and 0 on y; Pitchants registers all four in preInit.
 */
package com.github.renvovel.init;

import com.github.renvovel.common.potions.BleedingPotion;
import com.github.renvovel.common.potions.PinDownPotion;
import com.github.renvovel.common.potions.StunPotion;
import com.github.renvovel.common.potions.VenomPotion;

import net.minecraft.potion.Potion;

public class PotionInit {
    public static final Potion VENOM = new VenomPotion("venom", true, 0x3F7A1E, 0, 0);
    public static final Potion STUN = new StunPotion("stun", true, 0xE8D44D, 1, 0);
    public static final Potion PIN_DOWN = new PinDownPotion("pin_down", true, 0x6B4E2E, 2, 0);
    public static final Potion BLEEDING = new BleedingPotion("bleeding", true, 0x8A0303, 3, 0);
}
