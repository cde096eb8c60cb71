// Stand-in for Minecraft 1.12.2: a mob that grows up; a negative age is a child.
package net.minecraft.entity;

import net.minecraft.world.World;

public abstract class EntityAgeable extends EntityLiving {
    private int growingAge;

    public EntityAgeable(World world) {
        super(world);
    }

    public void func_70873_a(int age) {
        growingAge = age;
    }
}
