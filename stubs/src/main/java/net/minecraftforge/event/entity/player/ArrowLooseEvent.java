// Stand-in for Forge 1.12.2: a player lets go of a drawn bow.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class ArrowLooseEvent extends PlayerEvent {
    private final World world;
    private final int charge;

    public ArrowLooseEvent(EntityPlayer player, World world, int charge) {
        super(player);
        this.world = world;
        this.charge = charge;
    }

    public World getWorld() {
        return world;
    }

    public int getCharge() {
        return charge;
    }
}
