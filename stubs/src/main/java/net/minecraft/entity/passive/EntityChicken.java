// Stand-in for Minecraft 1.12.2: a chicken, with 4 health.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityAgeable;
import net.minecraft.world.World;

public class EntityChicken extends EntityAgeable {
    public EntityChicken(World world) {
        super(world);
        setMaxHealth(4.0F);
    }
}
