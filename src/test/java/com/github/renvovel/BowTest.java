/*
 * Exercises the mod's bow enchantments through Scene. Each test puts an item with one enchantment
 * at a chosen level in the player's main hand, fires an arrow at a target through Host.arrowHit or
 * lands melee hits through Host.melee, then checks the target's and shooter's health, effects,
 * motion, inventory, spawned entities or queued explosions. A second shooter appears in several
 * tests to show that hit counters and cooldowns belong to each shooter. Explosion tests poll until
 * work reaches the server thread's queue, then call Scene.tick so it runs.
 */
package com.github.renvovel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.github.renvovel.init.EnchantmentInit;
import com.github.renvovel.init.PotionInit;

import net.minecraft.entity.passive.EntityChicken;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.init.Items;
import net.minecraft.init.MobEffects;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import org.junit.jupiter.api.Test;
import standin.Host;

class BowTest {
    /**
     * JUnit builds a new test instance per method, so every test starts from a fresh world, player
     * and 100-health mob.
     */
    private final Scene scene = new Scene();

    @Test
    void bottomlessQuiverPutsArrowsInTheInventory() {
        // A level III quiver on a 2-damage shot is expected to leave a stack of 8 arrows in the
        // shooter's first inventory slot.
        scene.hold(EnchantmentInit.BOTTOMLESS_QUIVER, 3).shoot(scene.mob, 2);
        ItemStack arrows = scene.player.field_71071_by.func_70301_a(0);
        assertEquals(Items.field_151032_g, arrows.func_77973_b());
        assertEquals(8, arrows.func_190916_E());
        // a mob shooting with it has no inventory to fill
        EntityChicken archer = scene.chicken(4, 20);
        archer.func_184201_a(EntityEquipmentSlot.MAINHAND, Scene.enchanted(EnchantmentInit.BOTTOMLESS_QUIVER, 3));
        // The only check for a mob archer is that the shot still reports a hit instead of failing
        // on the missing inventory.
        assertTrue(scene.shoot(archer, scene.mob, 2));
    }

    @Test
    void chippingDealsTrueDamage() {
        scene.hold(EnchantmentInit.CHIPPING, 2).shoot(scene.mob, 4);
        // A plain 4-damage arrow would leave 96, so the expected 94 means Chipping II adds 2.
        assertEquals(94, scene.mob.func_110143_aJ(), 1e-4);
    }

    @Test
    void fasterThanTheirShadowGivesSpeedEverySecondHitAtLevelThree() {
        scene.hold(EnchantmentInit.FASTER_THAN_THEIR_SHADOW, 3).shoot(scene.mob, 1);
        // The first own hit at level III only advances the count, so no Speed yet.
        assertFalse(scene.player.func_70644_a(MobEffects.field_76424_c));
        // another shooter's hit counts for that shooter only
        EntityPlayer other = scene.other(EnchantmentInit.FASTER_THAN_THEIR_SHADOW, 3);
        // This hit lands between the player's two shots but must not count as the player's second.
        scene.shoot(other, scene.mob, 1);
        assertFalse(scene.player.func_70644_a(MobEffects.field_76424_c));
        scene.shoot(scene.mob, 1);
        // Only the player's second own hit gives Speed, and the test expects the value 3 at level
        // III.
        assertEquals(3, scene.player.func_70660_b(MobEffects.field_76424_c).func_76458_c());
    }

    @Test
    void firstShotHitsHarderByLevelOnlyAtFullHealth() {
        scene.hold(EnchantmentInit.FIRST_SHOT, 1).shoot(scene.mob, 2);
        // At full health the 2-damage arrow gains 10 at level I, leaving 88.
        assertEquals(100 - 10 - 2, scene.mob.func_110143_aJ(), 1e-4);
        scene.shoot(scene.mob, 2);
        // The mob is no longer at full health, so the second arrow deals only its 2: 88 - 2 = 86.
        assertEquals(86, scene.mob.func_110143_aJ(), 1e-4);
    }

    @Test
    void fletchingAddsDamageByLevel() {
        scene.hold(EnchantmentInit.FLETCHING, 1).shoot(scene.mob, 2);
        assertEquals(100 - 7 - 2, scene.mob.func_110143_aJ(), 1e-4);
    }

    @Test
    void jumpSpammerAddsDamageAndScalesWhatTheAirborneHolderTakes() {
        scene.hold(EnchantmentInit.JUMP_SPAMMER, 2).shoot(scene.mob, 4);
        // Level II adds 16 to a 4-damage arrow.
        assertEquals(100 - 16 - 4, scene.mob.func_110143_aJ(), 1e-4);
        // level 2: 10% more
        scene.player.field_70160_al = true;
        scene.hit(scene.chicken(1, 20), scene.player, 10, 1);
        // From 20, a 10-damage hit raised by 10% is 11, leaving 9.
        assertEquals(9, scene.player.func_110143_aJ(), 1e-4);
    }

    @Test
    void mixedCombatStrengthensTheMeleeHitAfterAnArrow() {
        // The arrow marks this player's next melee hit for a bonus.
        scene.hold(EnchantmentInit.MIXED_COMBAT, 2).shoot(scene.mob, 2);
        // another player's melee hit is not strengthened by this player's arrow
        EntityPlayer other = scene.other(EnchantmentInit.MIXED_COMBAT, 2);
        // The other player's 5 lands plain and does not use up the player's mark.
        scene.hit(other, scene.mob, 5, 1);
        scene.hit(scene.player, scene.mob, 10, 1);
        // 2 from the arrow, 5 from the other player, and the player's 10 raised to 12 at level II.
        assertEquals(100 - 2 - 5 - 12, scene.mob.func_110143_aJ(), 1e-4);
    }

    @Test
    void parasiteHealsTheShooter() {
        // Lowered to 10 first so a heal shows; level III is expected to heal 1.
        scene.player.func_70606_j(10);
        scene.hold(EnchantmentInit.PARASITE, 3).shoot(scene.mob, 2);
        assertEquals(11, scene.player.func_110143_aJ(), 1e-4);
    }

    @Test
    void pinDownPinsTheTarget() {
        scene.hold(EnchantmentInit.PIN_DOWN, 3).shoot(scene.mob, 2);
        // Level III is expected to pin for 200 ticks.
        assertEquals(200, scene.mob.func_70660_b(PotionInit.PIN_DOWN).func_76459_b());
    }

    @Test
    void pushComesToShoveStrengthensEveryThirdKnockback() {
        scene.hold(EnchantmentInit.PUSH_COMES_TO_SHOVE, 2).hit(scene.player, scene.mob, 1, 2);
        // Two 1-damage hits at level II add only plain knockback, 0.4 each, for 0.8.
        assertEquals(0.8, scene.mob.field_70159_w, 1e-4);
        // another attacker's knockback counts for that attacker only
        EntityChicken other = scene.chicken(1, 20);
        other.func_184201_a(EntityEquipmentSlot.MAINHAND, Scene.enchanted(EnchantmentInit.PUSH_COMES_TO_SHOVE, 2));
        // The chicken's hit adds a plain 0.4, making 1.2, and counts toward the chicken's own
        // total only.
        scene.hit(other, scene.mob, 1, 1);
        assertEquals(1.2, scene.mob.field_70159_w, 1e-4);
        scene.hit(scene.player, scene.mob, 1, 1);
        // The player's third own hit adds its plain 0.4 and 3.0 more; the chicken's hit between
        // did not advance or reset the player's count.
        assertEquals(1.2 + 0.4 + 3.0, scene.mob.field_70159_w, 1e-4);
    }

    @Test
    void sniperAddsDamageBeyondEightBlocks() {
        // A 100-health chicken at x 10, ten blocks from the shooter.
        EntityChicken far = scene.chicken(10, 100);
        scene.hold(EnchantmentInit.SNIPER, 1).shoot(far, 10);
        assertEquals(89.1, far.func_110143_aJ(), 1e-4);
        scene.shoot(scene.mob, 10);
        // The mob two blocks away is inside eight blocks, so it takes exactly 10.
        assertEquals(90, scene.mob.func_110143_aJ(), 1e-4);
    }

    @Test
    void spammerAndProudAddsDamageWithinEightBlocks() {
        scene.hold(EnchantmentInit.SPAMMER_AND_PROUD, 3).shoot(scene.mob, 10);
        // The mob two blocks away is in range: 100 - 10 would be 90, so level III adds 2.1.
        assertEquals(87.9, scene.mob.func_110143_aJ(), 1e-4);
    }

    @Test
    void sprintDrainGivesTheShooterSpeedAndTheTargetSlownessByLevel() {
        scene.hold(EnchantmentInit.SPRINT_DRAIN, 3).shoot(scene.mob, 2);
        // The shooter's Speed is expected at value 1 for 140 ticks at level III.
        assertEquals(1, scene.player.func_70660_b(MobEffects.field_76424_c).func_76458_c());
        assertEquals(140, scene.player.func_70660_b(MobEffects.field_76424_c).func_76459_b());
        // Speed goes only to the shooter; the target gets Slowness for 60 ticks instead.
        assertFalse(scene.mob.func_70644_a(MobEffects.field_76424_c));
        assertEquals(60, scene.mob.func_70660_b(MobEffects.field_76421_d).func_76459_b());
    }

    @Test
    void waspWeakensTheTarget() {
        scene.hold(EnchantmentInit.WASP, 2).shoot(scene.mob, 2);
        // Level II is expected to give Weakness with value 2 lasting 220 ticks.
        assertEquals(2, scene.mob.func_70660_b(MobEffects.field_76437_t).func_76458_c());
        assertEquals(220, scene.mob.func_70660_b(MobEffects.field_76437_t).func_76459_b());
    }

    @Test
    void whatDoesntKillYouHealsWhoShootsThemself() {
        scene.hold(EnchantmentInit.WHAT_DOESNT_KILL_YOU, 2).shoot(scene.player, 4);
        // A 4-damage arrow from 20 would leave 16, so ending at 18 means 2 is healed back at level
        // II.
        assertEquals(18, scene.player.func_110143_aJ(), 1e-4);
    }

    @Test
    void bowEnchantmentsGiveThePlainOutcomeWhenTheirConditionFails() {
        // Sniper and Spammer And Proud: a target exactly 8 blocks away takes the plain damage
        EntityChicken far = scene.chicken(8, 100);
        // Sniper III and Spammer And Proud III on one stack; eight blocks is neither beyond nor
        // within range, so neither adds.
        scene.hold(EnchantmentInit.SNIPER, 3).player.func_184614_ca().func_77966_a(EnchantmentInit.SPAMMER_AND_PROUD, 3);
        scene.shoot(far, 10);
        assertEquals(90, far.func_110143_aJ(), 1e-4);
        // What Doesn't Kill You: shooting another player heals nothing
        EntityPlayer other = scene.spawn(new EntityPlayer(scene.world), 2);
        // Holding a new item drops the earlier enchantments; the shooter is lowered to 10 so any
        // heal would show.
        scene.hold(EnchantmentInit.WHAT_DOESNT_KILL_YOU, 3).player.func_70606_j(10);
        scene.shoot(other, 4);
        // The other player takes the plain 4, from 20 to 16.
        assertEquals(16, other.func_110143_aJ(), 1e-4);
        assertEquals(10, scene.player.func_110143_aJ(), 1e-4);
    }

    @Test
    void devilChicksSpawnChicksThatExplode() throws InterruptedException {
        // The arrow is spawned before the bow is held and hit through Host directly, so the test
        // keeps a reference to check afterwards.
        EntityArrow arrow = scene.spawn(new EntityArrow(scene.world, scene.player), 0);
        scene.hold(EnchantmentInit.DEVIL_CHICKS, 2);
        Host.arrowHit(arrow, scene.mob, 2);
        // The arrow's flag must be set once it lands.
        assertTrue(arrow.field_70128_L);
        // The mob is a chicken too, so three means level II spawned two chicks.
        assertEquals(3, scene.world.entities.stream().filter(entity -> entity instanceof EntityChicken).count());
        // the explosions are handed to the server thread, which runs them on its next tick
        Scene.await(() -> scene.world.func_73046_m().tasks.size() == 2);
        assertTrue(scene.world.explosions.isEmpty());
        scene.tick();
        // One explosion per chick, and none before the tick.
        assertEquals(2, scene.world.explosions.size());
        assertEquals(1.5f, scene.world.explosions.get(0).strength);
    }

    @Test
    void explosiveExplodesWhereTheArrowLands() {
        scene.hold(EnchantmentInit.EXPLOSIVE, 2).shoot(scene.mob, 2);
        // Level II gives one explosion of strength 3.0 where the arrow lands.
        assertEquals(3.0f, scene.world.explosions.get(0).strength);
    }

    @Test
    void luckyShotHitsFourfoldAtItsChance() {
        // 100000 health keeps the target alive through 2000 one-damage shots.
        EntityChicken target = scene.chicken(3, 100000);
        scene.hold(EnchantmentInit.LUCKY_SHOT, 3);
        int lucky = 0;
        for (int i = 0; i < 2000; i++) {
            float before = target.func_110143_aJ();
            scene.shoot(target, 1);
            float taken = before - target.func_110143_aJ();
            // Each shot must deal either its plain 1 or exactly four times that.
            assertTrue(taken == 1 || taken == 4, "took " + taken);
            lucky += taken == 4 ? 1 : 0;
        }
        // level 3: 3 * 3 + 1 = 10 in 100, about 200 of 2000 shots
        assertTrue(lucky > 140 && lucky < 260, lucky + " fourfold hits");
    }

    @Test
    void pullbowPullsTheTargetThenCoolsDown() {
        EntityChicken target = scene.chicken(5, 100);
        // A 100-health chicken at x 5 is pulled toward the shooter.
        scene.hold(EnchantmentInit.PULL_BOW, 1).shoot(target, 1);
        // The expected pulls fit 0.37 per block of distance: 5 × 0.37 = 1.85 here.
        assertEquals(-1.85, target.field_70159_w, 1e-4);
        scene.shoot(target, 1);
        // During the cooldown the shot adds only plain knockback of 0.4 away from the shooter.
        assertEquals(-1.85 + 0.4, target.field_70159_w, 1e-4);
        // another player's Pullbow is not cooling down
        EntityPlayer other = scene.other(EnchantmentInit.PULL_BOW, 1);
        // The other player at x 1 is four blocks off, so 4 × 0.37 = 1.48 is added to the motion
        // already there.
        scene.shoot(other, target, 1);
        assertEquals(-1.85 + 0.4 - 1.48, target.field_70159_w, 1e-4);
    }

    @Test
    void trueShotAddsTrueDamage() {
        scene.hold(EnchantmentInit.TRUE_SHOT, 2).shoot(scene.mob, 10);
        // Level II adds 3.75 true damage to a 10-damage arrow, leaving 86.25.
        assertEquals(100 - 3.75 - 10, scene.mob.func_110143_aJ(), 1e-4);
    }

    @Test
    void volleyLoosesExtraArrowsWhenThereIsAmmo() {
        scene.hold(EnchantmentInit.VOLLEY, 1);
        Host.loose(scene.player, 20);
        // With no arrows in the inventory only the loosed arrow appears.
        assertEquals(1, scene.world.entities.stream().filter(entity -> entity instanceof EntityArrow).count());
        // Gives 16 arrows so the extra shots have ammo.
        scene.player.func_191521_c(new ItemStack(Items.field_151032_g, 16));
        Host.loose(scene.player, 20);
        assertEquals(1 + 3, scene.world.entities.stream().filter(entity -> entity instanceof EntityArrow).count());
    }
}
