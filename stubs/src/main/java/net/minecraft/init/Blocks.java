// Stand-in for Minecraft 1.12.2: the vanilla blocks the mod and the game's moments name.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.BlockTNT;

public class Blocks {
    public static final Block field_150350_a = new Block();
    public static final Block field_150349_c = new Block();
    public static final Block field_150335_W = new BlockTNT();
    public static final Block field_150355_j = new Block();
    public static final Block field_150353_l = new Block();
}
