// Stand-in for Forge 1.12.2: a living entity is about to be knocked back by an attacker.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;

public class LivingKnockBackEvent extends LivingEvent {
    private final Entity attacker;
    private float strength;

    public LivingKnockBackEvent(EntityLivingBase target, Entity attacker, float strength) {
        super(target);
        this.attacker = attacker;
        this.strength = strength;
    }

    public Entity getAttacker() {
        return attacker;
    }

    public float getStrength() {
        return strength;
    }

    public void setStrength(float strength) {
        this.strength = strength;
    }
}
