// Stand-in for Minecraft 1.12.2: a thing in the world, with a position, motion and facing.
package net.minecraft.entity;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

public abstract class Entity {
    public World field_70170_p;
    public double field_70165_t;
    public double field_70163_u;
    public double field_70161_v;
    public double field_70159_w;
    public double field_70181_x;
    public double field_70179_y;
    public float field_70177_z;
    public float field_70125_A;
    public boolean field_70128_L;
    public boolean field_70160_al;
    private boolean sneaking;

    public Entity(World world) {
        field_70170_p = world;
    }

    public boolean func_70097_a(DamageSource source, float amount) {
        return false;
    }

    public BlockPos func_180425_c() {
        return new BlockPos((int) Math.floor(field_70165_t), (int) Math.floor(field_70163_u), (int) Math.floor(field_70161_v));
    }

    public float func_70032_d(Entity other) {
        double dx = field_70165_t - other.field_70165_t;
        double dy = field_70163_u - other.field_70163_u;
        double dz = field_70161_v - other.field_70161_v;
        return (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    public Vec3d func_70040_Z() {
        double yaw = Math.toRadians(field_70177_z);
        double pitch = Math.toRadians(field_70125_A);
        return new Vec3d(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public boolean func_70089_S() {
        return !field_70128_L;
    }

    // onKillCommand: what /kill does, a hit from outside the world that nothing survives
    public void func_174812_G() {
        // Does nothing for an entity that is not living, since func_70097_a returns false; the
        // game's Entity sets itself dead instead.
        func_70097_a(DamageSource.field_76380_i, Float.MAX_VALUE);
    }

    public void func_70106_y() {
        field_70128_L = true;
    }

    public void func_70107_b(double x, double y, double z) {
        field_70165_t = x;
        field_70163_u = y;
        field_70161_v = z;
    }

    public void func_70012_b(double x, double y, double z, float yaw, float pitch) {
        func_70107_b(x, y, z);
        field_70177_z = yaw;
        field_70125_A = pitch;
    }

    public boolean func_70093_af() {
        return sneaking;
    }

    public void func_70095_a(boolean sneaking) {
        this.sneaking = sneaking;
    }

    /**
     * Reads one block kind at the feet only; the game tests for water or lava material across the
     * entity's box.
     */
    public boolean func_70090_H() {
        return standsIn(Blocks.field_150355_j);
    }

    public boolean func_180799_ab() {
        return standsIn(Blocks.field_150353_l);
    }

    private boolean standsIn(Block block) {
        return Block.func_149680_a(field_70170_p.func_180495_p(func_180425_c()).func_177230_c(), block);
    }

    public World func_130014_f_() {
        return field_70170_p;
    }
}
