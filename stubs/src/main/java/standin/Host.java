// Stand-in for Forge and the Minecraft 1.12.2 server: loads a @Mod class the way FML does and plays the game's moments
// that reach this mod (a melee hit, an arrow hit, a bow release, a block placed). Not the game: only its part here.
package standin;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import net.minecraft.block.state.IBlockState;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.item.ItemBow;
import net.minecraft.potion.Potion;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.ProjectileImpactEvent;
import net.minecraftforge.event.entity.player.ArrowLooseEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.registries.ForgeRegistries;

public final class Host {
    private Host() {
    }

    // FML: create the mod, fill its @Mod.Instance and @SidedProxy fields, then pre-init, init and post-init
    public static Object load(String modClassName, boolean client) throws ReflectiveOperationException {
        Class<?> modClass = Class.forName(modClassName);
        Object mod = modClass.getDeclaredConstructor().newInstance();
        for (Field field : modClass.getDeclaredFields()) {
            field.setAccessible(true);
            if (field.isAnnotationPresent(Mod.Instance.class)) {
                field.set(mod, mod);
            }
            SidedProxy proxy = field.getAnnotation(SidedProxy.class);
            if (proxy != null) {
                field.set(mod, Class.forName(client ? proxy.clientSide() : proxy.serverSide()).getDeclaredConstructor().newInstance());
            }
        }
        for (Object stage : new Object[] {new FMLPreInitializationEvent(), new FMLInitializationEvent(), new FMLPostInitializationEvent()}) {
            for (Method method : modClass.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0].isInstance(stage)) {
                    method.setAccessible(true);
                    method.invoke(mod, stage);
                }
            }
        }
        return mod;
    }

    // the attacker hits the target; a landed hit on a living target walks both fighters' enchantments
    public static boolean melee(EntityLivingBase attacker, Entity target, float amount) {
        DamageSource source = attacker instanceof EntityPlayer
                ? DamageSource.func_76365_a((EntityPlayer) attacker) : DamageSource.func_76358_a(attacker);
        boolean landed = target.func_70097_a(source, amount);
        if (landed && target instanceof EntityLivingBase) {
            EnchantmentHelper.func_151384_a((EntityLivingBase) target, attacker);
            EnchantmentHelper.func_151385_b(attacker, target);
        }
        return landed;
    }

    // the arrow lands on the target; an arrow nobody shot is its own true source, as in the game
    public static boolean arrowHit(EntityArrow arrow, Entity target, float amount) {
        if (MinecraftForge.EVENT_BUS.post(new ProjectileImpactEvent(arrow, new RayTraceResult(target)))) {
            return false;
        }
        Entity shooter = arrow.field_70250_c;
        boolean landed = target.func_70097_a(DamageSource.func_76353_a(arrow, shooter == null ? arrow : shooter), amount);
        if (landed && target instanceof EntityLivingBase && shooter instanceof EntityLivingBase) {
            EnchantmentHelper.func_151384_a((EntityLivingBase) target, shooter);
            EnchantmentHelper.func_151385_b((EntityLivingBase) shooter, target);
        }
        arrow.field_70170_p.func_72900_e(arrow);
        return landed;
    }

    // the player lets go of the bow after charging it for the given ticks
    public static boolean loose(EntityPlayer player, int charge) {
        World world = player.field_70170_p;
        if (MinecraftForge.EVENT_BUS.post(new ArrowLooseEvent(player, world, charge))) {
            return false;
        }
        EntityArrow arrow = new EntityArrow(world, player);
        arrow.func_184547_a(player, player.field_70125_A, player.field_70177_z, 0.0F, ItemBow.func_185059_b(charge) * 3.0F, 1.0F);
        world.func_72838_d(arrow);
        return true;
    }

    // the player places a block; a cancelled placement is undone
    public static boolean place(EntityPlayer player, BlockPos pos, IBlockState state) {
        World world = player.field_70170_p;
        IBlockState before = world.func_180495_p(pos);
        world.func_175656_a(pos, state);
        if (MinecraftForge.EVENT_BUS.post(new BlockEvent.EntityPlaceEvent(player, world, pos, state))) {
            world.func_175656_a(pos, before);
            return false;
        }
        return true;
    }

    public static void main(String[] args) throws ReflectiveOperationException {
        load("com.github.renvovel.Pitchants", args.length > 0 && args[0].equals("client"));
        for (Enchantment enchantment : ForgeRegistries.ENCHANTMENTS.getValuesCollection()) {
            System.out.println("enchantment " + enchantment.getRegistryName() + " max level " + enchantment.func_77325_b());
        }
        for (Potion potion : ForgeRegistries.POTIONS.getValuesCollection()) {
            System.out.println("potion " + potion.getRegistryName());
        }
    }
}
