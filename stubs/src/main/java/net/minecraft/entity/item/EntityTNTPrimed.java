// Stand-in for Minecraft 1.12.2: lit TNT with its fuse in ticks.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

public class EntityTNTPrimed extends Entity {
    private final EntityLivingBase igniter;
    private int fuse = 80;

    public EntityTNTPrimed(World world, double x, double y, double z, EntityLivingBase igniter) {
        super(world);
        this.igniter = igniter;
        // Unlike the game, no small random upward push is given.
        func_70107_b(x, y, z);
    }

    public void func_184534_a(int fuse) {
        this.fuse = fuse;
    }
}
