// Stand-in for Minecraft 1.12.2: what a projectile's path ran into.
package net.minecraft.util.math;

import net.minecraft.entity.Entity;

public class RayTraceResult {
    public Entity field_72308_g;

    public RayTraceResult(Entity entityHit) {
        field_72308_g = entityHit;
    }
}
