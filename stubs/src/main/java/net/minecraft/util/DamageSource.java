// Stand-in for Minecraft 1.12.2: what a hit comes from, and who is truly behind it.
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityArrow;

public class DamageSource {
    public static final DamageSource field_76377_j = new DamageSource("generic");
    /**
     * Unlike Minecraft, which also lets this source hurt players in creative mode, this stub only
     * marks it as bypassing armor.
     */
    public static final DamageSource field_76380_i = new DamageSource("outOfWorld").func_76348_h();

    public final String field_76373_n;
    private Entity trueSource;
    private Entity immediateSource;
    private boolean projectile;
    private boolean unblockable;

    public DamageSource(String damageType) {
        field_76373_n = damageType;
    }

    public static DamageSource func_76365_a(EntityPlayer player) {
        return caused("player", player, player);
    }

    public static DamageSource func_76358_a(EntityLivingBase mob) {
        return caused("mob", mob, mob);
    }

    public static DamageSource func_76353_a(EntityArrow arrow, Entity shooter) {
        DamageSource source = caused("arrow", arrow, shooter);
        source.projectile = true;
        return source;
    }

    private static DamageSource caused(String damageType, Entity immediateSource, Entity trueSource) {
        DamageSource source = new DamageSource(damageType);
        source.immediateSource = immediateSource;
        source.trueSource = trueSource;
        return source;
    }

    public Entity func_76346_g() {
        return trueSource;
    }

    public Entity func_76364_f() {
        return immediateSource;
    }

    public boolean func_76352_a() {
        return projectile;
    }

    public DamageSource func_76348_h() {
        unblockable = true;
        return this;
    }

    public boolean func_76363_c() {
        return unblockable;
    }
}
