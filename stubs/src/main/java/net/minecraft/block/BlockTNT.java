// Stand-in for Minecraft 1.12.2: the TNT block.
package net.minecraft.block;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockTNT extends Block {
    public boolean removedByPlayer(IBlockState state, World world, BlockPos pos, EntityPlayer player, boolean willHarvest) {
        world.func_175656_a(pos, Blocks.field_150350_a.func_176223_P());
        // Always true here; Forge returns whether the removal succeeded.
        return true;
    }
}
