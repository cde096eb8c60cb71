// Stand-in for Minecraft 1.12.2: an explosion, kept with its place and strength; no blast is simulated.
package net.minecraft.world;

public class Explosion {
    public final double x;
    public final double y;
    public final double z;
    public final float strength;

    public Explosion(double x, double y, double z, float strength) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.strength = strength;
    }
}
