// Stand-in for Minecraft 1.12.2: an arrow in flight and who shot it.
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class EntityArrow extends Entity {
    public Entity field_70250_c;
    public PickupStatus field_70251_a;

    // who may pick the arrow up once it lands
    public enum PickupStatus {
        DISALLOWED, ALLOWED, CREATIVE_ONLY
    }

    public EntityArrow(World world, EntityLivingBase shooter) {
        super(world);
        field_70250_c = shooter;
        field_70251_a = shooter instanceof EntityPlayer ? PickupStatus.ALLOWED : PickupStatus.DISALLOWED;
        func_70107_b(shooter.field_70165_t, shooter.field_70163_u, shooter.field_70161_v);
    }

    // the game carries Power, Punch and Flame over here; the stand-in has none of them
    public void func_190547_a(EntityLivingBase shooter, float distanceFactor) {
    }

    /**
     * Inaccuracy is ignored; the game adds random spread from it and the shooter's own motion.
     */
    public void func_184547_a(Entity shooter, float pitch, float yaw, float pitchOffset, float velocity, float inaccuracy) {
        func_70012_b(shooter.field_70165_t, shooter.field_70163_u, shooter.field_70161_v, yaw, pitch + pitchOffset);
        double yawRadians = Math.toRadians(yaw);
        double pitchRadians = Math.toRadians(pitch + pitchOffset);
        field_70159_w = -Math.sin(yawRadians) * Math.cos(pitchRadians) * velocity;
        field_70181_x = -Math.sin(pitchRadians) * velocity;
        field_70179_y = Math.cos(yawRadians) * Math.cos(pitchRadians) * velocity;
    }
}
