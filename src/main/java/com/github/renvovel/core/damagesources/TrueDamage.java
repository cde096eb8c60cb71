/*
 * Supplies a damage source subclass and one shared static damage source keyed trueDamage.
 */
package com.github.renvovel.core.damagesources;

import net.minecraft.util.DamageSource;

public class TrueDamage extends DamageSource {

    public TrueDamage(String damageType) {
        super(damageType);
    }

    public static final DamageSource TRUE_DAMAGE = new DamageSource("trueDamage").func_76348_h();
}
