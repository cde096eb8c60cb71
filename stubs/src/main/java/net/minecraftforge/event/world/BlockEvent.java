// Stand-in for Forge 1.12.2: an event about a block in the world.
package net.minecraftforge.event.world;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.eventhandler.Event;

/**
 * Unlike Forge, whose block events also carry the block's state through getState(), this stub
 * keeps only the world and position.
 */
public class BlockEvent extends Event {
    private final World world;
    private final BlockPos pos;

    public BlockEvent(World world, BlockPos pos) {
        this.world = world;
        this.pos = pos;
    }

    public World getWorld() {
        return world;
    }

    public BlockPos getPos() {
        return pos;
    }

    public static class EntityPlaceEvent extends BlockEvent {
        private final Entity entity;
        private final IBlockState placedBlock;

        public EntityPlaceEvent(Entity entity, World world, BlockPos pos, IBlockState placedBlock) {
            super(world, pos);
            this.entity = entity;
            this.placedBlock = placedBlock;
        }

        public Entity getEntity() {
            return entity;
        }

        public IBlockState getPlacedBlock() {
            return placedBlock;
        }
    }
}
