// Stand-in for Minecraft 1.12.2: a block kind.
package net.minecraft.block;

import net.minecraft.block.state.IBlockState;

public class Block {
    private final IBlockState defaultState = () -> this;

    /**
     * Identity only; the game also accepts blocks that isAssociatedBlock links.
     */
    public static boolean func_149680_a(Block a, Block b) {
        return a != null && a == b;
    }

    public IBlockState func_176223_P() {
        return defaultState;
    }
}
