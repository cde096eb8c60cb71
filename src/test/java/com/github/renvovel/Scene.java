/*
 * Builds the fight used by every enchantment test: it loads the mod once when the class is first
 * used, then gives each instance its own World with a player and a mob. Helpers spawn entities on
 * one line, build a damageable item carrying one enchantment and put it in a main hand or legs
 * slot, and drive arrow hits and melee hits through Host. tick and await let a test wait for work
 * handed to the server thread, then run it.
 */
package com.github.renvovel;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.function.BooleanSupplier;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.passive.EntityChicken;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import standin.Host;

// A fight scene on the loaded mod: a player at x 0 and a mob (a chicken with 100 health) at x 2.
class Scene {
    static {
        try {
            // Runs once per class load, before any scene exists; a failed load becomes an
            // IllegalStateException, so each test using Scene fails.
            Host.load("com.github.renvovel.Pitchants", false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    final World world = new World();
    /**
     * Field order matters: world must be set before spawn adds entities to it.
     */
    final EntityPlayer player = spawn(new EntityPlayer(world), 0);
    final EntityChicken mob = chicken(2, 100);

    <T extends Entity> T spawn(T entity, double x) {
        // Every entity sits at y 64, z 0, so x alone sets distances: the mob at x 2 is two blocks
        // from the player.
        entity.func_70107_b(x, 64, 0);
        world.func_72838_d(entity);
        return entity;
    }

    EntityChicken chicken(double x, float maxHealth) {
        EntityChicken chicken = spawn(new EntityChicken(world), x);
        chicken.setMaxHealth(maxHealth);
        return chicken;
    }

    static ItemStack enchanted(Enchantment enchantment, int level) {
        ItemStack stack = new ItemStack(new Item().func_77656_e(100));
        stack.func_77966_a(enchantment, level);
        return stack;
    }

    Scene hold(Enchantment enchantment, int level) {
        // Replaces the held item, so calling hold again drops the earlier enchantments.
        player.func_184201_a(EntityEquipmentSlot.MAINHAND, enchanted(enchantment, level));
        return this;
    }

    // a second player, at x 1, holding an item with that enchantment
    EntityPlayer other(Enchantment enchantment, int level) {
        EntityPlayer other = spawn(new EntityPlayer(world), 1);
        other.func_184201_a(EntityEquipmentSlot.MAINHAND, enchanted(enchantment, level));
        return other;
    }

    static <T extends EntityLivingBase> T wear(T wearer, Enchantment enchantment, int level) {
        wearer.func_184201_a(EntityEquipmentSlot.LEGS, enchanted(enchantment, level));
        return wearer;
    }

    boolean shoot(Entity target, float amount) {
        return shoot(player, target, amount);
    }

    boolean shoot(EntityLivingBase shooter, Entity target, float amount) {
        // The arrow always starts at x 0, wherever the shooter stands; the result is what
        // Host.arrowHit reports.
        return Host.arrowHit(spawn(new EntityArrow(world, shooter), 0), target, amount);
    }

    // the server thread's next tick runs the tasks handed to it
    void tick() {
        world.func_73046_m().func_71217_p();
    }

    void hit(EntityLivingBase attacker, Entity target, float amount, int times) {
        for (int i = 0; i < times; i++) {
            Host.melee(attacker, target, amount);
        }
    }

    static void await(BooleanSupplier condition) throws InterruptedException {
        // Waits at most 100 × 50 ms, five seconds, then asserts, so a timeout fails the test.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }
}
