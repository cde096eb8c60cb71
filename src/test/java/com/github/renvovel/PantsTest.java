/*
 * Exercises the mod's leggings enchantments through Scene. Each test puts an enchanted item in a
 * wearer's legs slot with Scene.wear, then lands melee hits, arrow hits, kills or block placements
 * and checks health, absorption, effects, position, inventory and explosions. Enchantments acting
 * on a wearer's own hits are tested with the player attacking the mob; those acting on hits taken
 * are tested with the mob attacking the player. Extra chicken wearers show that triggers, counts
 * and cooldowns are kept per wearer.
 */
package com.github.renvovel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.github.renvovel.core.damagesources.TrueDamage;
import com.github.renvovel.init.EnchantmentInit;
import com.github.renvovel.init.PotionInit;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityTNTPrimed;
import net.minecraft.entity.passive.EntityChicken;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.init.MobEffects;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.math.BlockPos;
import org.junit.jupiter.api.Test;
import standin.Host;

class PantsTest {
    private final Scene scene = new Scene();

    /**
     * Dresses the scene's mob in a plain item in that slot and returns it, so a test can hit a
     * target in leather or gold.
     */
    private EntityLivingBase wearing(Item item, EntityEquipmentSlot slot) {
        scene.mob.func_184201_a(slot, new ItemStack(item));
        return scene.mob;
    }

    private void kill() {
        // A fresh 4-health chicken at x 3 takes 10 from the player and dies, firing the kill
        // effects on the player.
        scene.hit(scene.player, scene.chicken(3, 4), 10, 1);
    }

    @Test
    void electrolytesLengthensTheKillersSpeed() {
        Scene.wear(scene.player, EnchantmentInit.ELECTROLYTES, 1).func_70690_d(new PotionEffect(MobEffects.field_76424_c, 100, 0));
        kill();
        assertEquals(140, scene.player.func_70660_b(MobEffects.field_76424_c).func_76459_b());
        // Speed II and up gain half as much
        scene.player.func_70690_d(new PotionEffect(MobEffects.field_76424_c, 100, 1));
        kill();
        // Speed II started at 100 ticks ends at 120, a gain of 20, half the 40 above.
        assertEquals(120, scene.player.func_70660_b(MobEffects.field_76424_c).func_76459_b());
    }

    @Test
    void goldenHeartGivesTheKillerAbsorptionUpToItsCap() {
        Scene.wear(scene.player, EnchantmentInit.GOLDEN_HEART, 2);
        kill();
        // One kill at level II gives 2 absorption.
        assertEquals(2, scene.player.func_110139_bj(), 1e-4);
        // Raised to 9 so the next kill's 2 would reach 11; the cap is expected to hold it at 10.
        scene.player.func_110149_m(9);
        kill();
        assertEquals(10, scene.player.func_110139_bj(), 1e-4);
    }

    @Test
    void lastStandGivesResistanceAtSixHealthOrLessOnceUntilReArmed() {
        Scene.wear(scene.player, EnchantmentInit.LAST_STAND, 2);
        // A 1-damage hit from full 20 leaves 19, above six, so nothing is given.
        scene.hit(scene.mob, scene.player, 1, 1);
        assertFalse(scene.player.func_70644_a(MobEffects.field_76429_m));
        // From 7 a 1-damage hit leaves 6, which is at the threshold.
        scene.player.func_70606_j(7);
        scene.hit(scene.mob, scene.player, 1, 1);
        // Level II gives Resistance with value 1 for 80 ticks.
        assertEquals(1, scene.player.func_70660_b(MobEffects.field_76429_m).func_76458_c());
        assertEquals(80, scene.player.func_70660_b(MobEffects.field_76429_m).func_76459_b());
        // Clearing Resistance shows the trigger is spent: the next hit, at 5, gives none.
        scene.player.func_184589_d(MobEffects.field_76429_m);
        scene.hit(scene.mob, scene.player, 1, 1);
        assertFalse(scene.player.func_70644_a(MobEffects.field_76429_m));
        // another wearer is armed of its own
        EntityChicken other = Scene.wear(scene.chicken(1, 6), EnchantmentInit.LAST_STAND, 2);
        scene.hit(scene.mob, other, 1, 1);
        // The chicken's trigger fires even though the player's is spent.
        assertTrue(other.func_70644_a(MobEffects.field_76429_m));
    }

    @Test
    void mcSwimmerLessensTrueDamageInWaterFromTheFirstHit() {
        // Water at the player's own block, x 0, y 64.
        scene.world.func_175656_a(new BlockPos(0, 64, 0), Blocks.field_150355_j.func_176223_P());
        Scene.wear(scene.player, EnchantmentInit.MCSWIMMER, 1).func_70097_a(TrueDamage.TRUE_DAMAGE, 10);
        // From 20 to 12.5 means 7.5 of the 10 true damage lands, a quarter less at level I.
        assertEquals(12.5, scene.player.func_110143_aJ(), 1e-4);
    }

    @Test
    void notGladiatorLessensDamagePerEntityNear() {
        // Three chickens at x 3, 4 and 5, added to the mob at x 2 near the player.
        for (int x = 3; x < 6; x++) {
            scene.chicken(x, 4);
        }
        Scene.wear(scene.player, EnchantmentInit.NOT_GLADIATOR, 1);
        scene.hit(scene.mob, scene.player, 10, 1);
        // The 10 hit lands as 9.5 with these entities near.
        assertEquals(20 - 9.5, scene.player.func_110143_aJ(), 1e-4);
    }

    @Test
    void peroxideRegeneratesTheHurtWearerOnEveryHit() {
        Scene.wear(scene.player, EnchantmentInit.PEROXIDE, 1);
        scene.hit(scene.mob, scene.player, 1, 1);
        assertEquals(100, scene.player.func_70660_b(MobEffects.field_76428_l).func_76459_b());
        // level 2: Regeneration II for 8 s, on the next hit too
        Scene.wear(scene.player, EnchantmentInit.PEROXIDE, 2).func_184589_d(MobEffects.field_76428_l);
        scene.hit(scene.mob, scene.player, 1, 1);
        assertEquals(1, scene.player.func_70660_b(MobEffects.field_76428_l).func_76458_c());
        assertEquals(160, scene.player.func_70660_b(MobEffects.field_76428_l).func_76459_b());
    }

    @Test
    void prickDealsTrueDamageBackToTheAttacker() {
        Scene.wear(scene.player, EnchantmentInit.PRICK, 1);
        scene.hit(scene.mob, scene.player, 1, 1);
        assertEquals(99.75, scene.mob.func_110143_aJ(), 1e-4);
    }

    @Test
    void revitalizeRegeneratesAndSpeedsTheWearerAtSixHealthOrLessThenCoolsDown() {
        Scene.wear(scene.player, EnchantmentInit.REVITALIZE, 1);
        // 3 damage from 20 leaves 17, above six, so nothing yet.
        scene.hit(scene.mob, scene.player, 3, 1);
        assertFalse(scene.player.func_70644_a(MobEffects.field_76428_l));
        scene.player.func_70606_j(8);
        // From 8 the 3-damage hit leaves 5, at or below six.
        scene.hit(scene.mob, scene.player, 3, 1);
        assertEquals(1, scene.player.func_70660_b(MobEffects.field_76428_l).func_76458_c());
        assertEquals(100, scene.player.func_70660_b(MobEffects.field_76424_c).func_76459_b());
        // Cleared so the next hit shows the cooldown holding it back.
        scene.player.func_184589_d(MobEffects.field_76428_l);
        scene.hit(scene.mob, scene.player, 1, 1);
        assertFalse(scene.player.func_70644_a(MobEffects.field_76428_l));
        // another wearer is not held back by this one's cooldown
        EntityChicken other = Scene.wear(scene.chicken(1, 6), EnchantmentInit.REVITALIZE, 1);
        scene.hit(scene.mob, other, 1, 1);
        assertTrue(other.func_70644_a(MobEffects.field_76428_l));
    }

    @Test
    void ringArmorLessensDamageFromAShotArrow() {
        Scene.wear(scene.mob, EnchantmentInit.RING_ARMOR, 2);
        scene.shoot(scene.mob, 10);
        // The mob wears it; a 10-damage arrow lands as 6, leaving 94, 40% less at level II.
        assertEquals(94, scene.mob.func_110143_aJ(), 1e-4);
    }

    @Test
    void tntPantsPrimeRedTntWhenPlacedAndGiveItOnAKill() throws InterruptedException {
        Scene.wear(scene.player, EnchantmentInit.TNT, 2);
        // The kill at level II is expected to put a stack of 2 named TNT in the killer's first
        // slot.
        kill();
        ItemStack tnt = scene.player.field_71071_by.func_70301_a(0);
        assertEquals("\u00a7cTNT\u00a7r", tnt.func_82833_r());
        assertEquals(2, tnt.func_190916_E());
        // The named stack goes to the main hand so the placement uses it.
        scene.player.func_184201_a(EntityEquipmentSlot.MAINHAND, tnt);
        BlockPos pos = new BlockPos(3, 64, 0);
        Host.place(scene.player, pos, Blocks.field_150335_W.func_176223_P());
        // Placing it at x 3 leaves air there and a primed TNT entity in the world instead.
        assertEquals(Blocks.field_150350_a, scene.world.func_180495_p(pos).func_177230_c());
        assertTrue(scene.world.entities.stream().anyMatch(entity -> entity instanceof EntityTNTPrimed));
        // the explosion is handed to the server thread, which runs it on its next tick
        Scene.await(() -> scene.world.func_73046_m().tasks.size() == 1);
        assertTrue(scene.world.explosions.isEmpty());
        scene.tick();
        assertEquals(1, scene.world.explosions.size());
        // Level II gives strength 0.7.
        assertEquals(0.7f, scene.world.explosions.get(0).strength, 1e-4);
        // The primed entity is gone once its explosion runs.
        assertFalse(scene.world.entities.stream().anyMatch(entity -> entity instanceof EntityTNTPrimed));
    }

    @Test
    void assassinTeleportsTheSneakingWearerBehindTheAttackerThenCoolsDown() {
        Scene.wear(scene.player, EnchantmentInit.ASSASSIN, 1);
        scene.hit(scene.mob, scene.player, 1, 1);
        // Without sneaking the wearer stays at x 0.
        assertEquals(0, scene.player.field_70165_t, 1e-4);
        scene.player.func_70095_a(true);
        scene.hit(scene.mob, scene.player, 1, 1);
        // Sneaking, the wearer moves behind the mob at x 2, to x 2, y 65, z -2.5.
        assertEquals(2, scene.player.field_70165_t, 1e-4);
        assertEquals(65, scene.player.field_70163_u, 1e-4);
        assertEquals(-2.5, scene.player.field_70161_v, 1e-4);
        // Put back at the start; the next sneaking hit falls in the cooldown, so no move.
        scene.player.func_70107_b(0, 64, 0);
        scene.hit(scene.mob, scene.player, 1, 1);
        assertEquals(0, scene.player.field_70165_t, 1e-4);
        // another wearer is not held back by this one's cooldown
        EntityChicken other = Scene.wear(scene.chicken(4, 20), EnchantmentInit.ASSASSIN, 1);
        other.func_70095_a(true);
        scene.hit(scene.mob, other, 1, 1);
        assertEquals(2, other.field_70165_t, 1e-4);
    }

    @Test
    void leggingsGiveThePlainOutcomeWhenTheirConditionFails() {
        // TNT: a held TNT stack not named red "TNT" is placed as a plain block
        Scene.wear(scene.player, EnchantmentInit.TNT, 1).func_184201_a(EntityEquipmentSlot.MAINHAND, new ItemStack(Item.func_150899_d(46)));
        BlockPos pos = new BlockPos(3, 64, 0);
        Host.place(scene.player, pos, Blocks.field_150335_W.func_176223_P());
        // The block is placed as given.
        assertEquals(Blocks.field_150335_W, scene.world.func_180495_p(pos).func_177230_c());
        // Electrolytes: a killer without Speed gets none
        Scene.wear(scene.player, EnchantmentInit.ELECTROLYTES, 3);
        kill();
        assertFalse(scene.player.func_70644_a(MobEffects.field_76424_c));
        // dark and rage pants on a target in no leather, with no golden helmet and only Speed I
        ItemStack pants = Scene.wear(scene.player, EnchantmentInit.MISERY, 1).func_184582_a(EntityEquipmentSlot.LEGS);
        pants.func_77966_a(EnchantmentInit.SANGUISAGE, 1);
        pants.func_77966_a(EnchantmentInit.DO_IT_LIKE_THE_FRENCH, 3);
        pants.func_77966_a(EnchantmentInit.BRAKES, 1);
        // Only Speed I, which leaves Brakes nothing to lower.
        PotionEffect speed = new PotionEffect(MobEffects.field_76424_c, 200, 0);
        scene.mob.func_70690_d(speed);
        // Lowered to 10 so a heal or a loss would show.
        scene.player.func_70606_j(10);
        scene.hit(scene.player, scene.mob, 1, 1);
        // The mob takes only the plain 1, the player neither heals nor loses, and the mob keeps
        // the very same Speed object.
        assertEquals(99, scene.mob.func_110143_aJ(), 1e-4);
        assertEquals(10, scene.player.func_110143_aJ(), 1e-4);
        assertSame(speed, scene.mob.func_70660_b(MobEffects.field_76424_c));
    }

    @Test
    void mindAssaultCutsTheWearersHitsThenAddsPerLivingEntityNear() {
        Scene.wear(scene.player, EnchantmentInit.MIND_ASSAULT, 1);
        scene.hit(scene.player, scene.mob, 10, 1);
        // A 10 hit is cut to 4, then 1.5 is added for living entities near.
        assertEquals(100 - 4 - 1.5, scene.mob.func_110143_aJ(), 1e-4);
    }

    @Test
    void miseryDealsTrueDamageToBothOnATargetInLeatherOnEveryHit() {
        Scene.wear(scene.player, EnchantmentInit.MISERY, 1);
        // Leather helmet on the mob; two hits of 2 at level I.
        scene.hit(scene.player, wearing(Items.field_151024_Q, EntityEquipmentSlot.HEAD), 2, 2);
        assertEquals(94, scene.mob.func_110143_aJ(), 1e-4);
        // Mob: 4 plain plus 1 true per hit, 94; player: 0.6 true per hit, 18.8.
        assertEquals(18.8, scene.player.func_110143_aJ(), 1e-4);
    }

    @Test
    void sanguisageHealsTheWearerOnATargetInLeather() {
        Scene.wear(scene.player, EnchantmentInit.SANGUISAGE, 1).func_70606_j(10);
        // Leather chestplate on the mob; the wearer at 10 heals 1.
        scene.hit(scene.player, wearing(Items.field_151027_R, EntityEquipmentSlot.CHEST), 2, 1);
        assertEquals(11, scene.player.func_110143_aJ(), 1e-4);
    }

    @Test
    void somberGivesTheAttackerVenomWhichSwitchesItsEnchantmentsOff() {
        Scene.wear(scene.mob, EnchantmentInit.SOMBER, 1);
        scene.hold(EnchantmentInit.LIFESTEAL, 1).player.func_184614_ca().func_77966_a(EnchantmentInit.HEALER, 1);
        scene.player.func_70606_j(10);
        scene.hit(scene.player, scene.mob, 2, 1);
        assertTrue(scene.player.func_70644_a(PotionInit.VENOM));
        // With Venom, the attacker stays at 10 and the mob takes only the plain 2.
        assertEquals(10, scene.player.func_110143_aJ(), 1e-4);
        assertEquals(98, scene.mob.func_110143_aJ(), 1e-4);
    }

    @Test
    void spiteRaisesDamageTakenAndDealt() {
        Scene.wear(scene.player, EnchantmentInit.SPITE, 1);
        // The wearer's 10 hit lands as 12, 20% more.
        scene.hit(scene.player, scene.mob, 10, 1);
        scene.hit(scene.mob, scene.player, 10, 1);
        assertEquals(88, scene.mob.func_110143_aJ(), 1e-4);
        // The mob's 10 hit on the wearer lands as 10.5, 5% more.
        assertEquals(9.5, scene.player.func_110143_aJ(), 1e-4);
    }

    @Test
    void comboVenomPoisonsTheTargetOnTheWearersThirdHit() {
        Scene.wear(scene.player, EnchantmentInit.COMBO_VENOM, 1);
        EntityChicken other = Scene.wear(scene.chicken(1, 20), EnchantmentInit.COMBO_VENOM, 1);
        // The player has two own hits and the chicken one; neither has reached three.
        scene.hit(scene.player, scene.mob, 1, 2);
        scene.hit(other, scene.mob, 1, 1);
        assertFalse(scene.mob.func_70644_a(MobEffects.field_76436_u));
        // The player's third own hit poisons the mob and adds Venom.
        scene.hit(scene.player, scene.mob, 1, 1);
        assertTrue(scene.mob.func_70644_a(MobEffects.field_76436_u));
        assertTrue(scene.mob.func_70644_a(PotionInit.VENOM));
    }

    @Test
    void nostalgiaWearerTakesTenPercentLessAndMindAssaultWearerTakesAll() {
        Scene.wear(scene.player, EnchantmentInit.NOSTALGIA, 1);
        EntityChicken assaulter = Scene.wear(scene.chicken(4, 20), EnchantmentInit.MIND_ASSAULT, 1);
        scene.hit(scene.mob, scene.player, 5, 1);
        scene.hit(scene.mob, assaulter, 5, 1);
        // Each takes a 5 hit: the Nostalgia wearer loses 4.5, the Mind Assault wearer the full 5.
        assertEquals(15.5, scene.player.func_110143_aJ(), 1e-4);
        assertEquals(15, assaulter.func_110143_aJ(), 1e-4);
    }

    @Test
    void brakesDropTheTargetsSpeedToOne() {
        Scene.wear(scene.player, EnchantmentInit.BRAKES, 1);
        // Speed with value 2 for 200 ticks.
        scene.mob.func_70690_d(new PotionEffect(MobEffects.field_76424_c, 200, 2));
        scene.hit(scene.player, scene.mob, 1, 1);
        // Brakes drops the value to 0 and keeps the 200-tick duration.
        assertEquals(0, scene.mob.func_70660_b(MobEffects.field_76424_c).func_76458_c());
        assertEquals(200, scene.mob.func_70660_b(MobEffects.field_76424_c).func_76459_b());
    }

    @Test
    void comboBreachingChargeTakesTheTargetsResistanceOnTheWearersSecondHitAtLevelOne() {
        Scene.wear(scene.player, EnchantmentInit.COMBO_BREACHING_CHARGE, 1);
        EntityChicken other = Scene.wear(scene.chicken(1, 20), EnchantmentInit.COMBO_BREACHING_CHARGE, 1);
        scene.mob.func_70690_d(new PotionEffect(MobEffects.field_76429_m, 1000, 0));
        scene.hit(scene.player, scene.mob, 1, 1);
        // Player and chicken each have one own hit, so Resistance stays.
        scene.hit(other, scene.mob, 1, 1);
        assertTrue(scene.mob.func_70644_a(MobEffects.field_76429_m));
        // The player's second own hit removes it.
        scene.hit(scene.player, scene.mob, 1, 1);
        assertFalse(scene.mob.func_70644_a(MobEffects.field_76429_m));
        scene.mob.func_70690_d(new PotionEffect(MobEffects.field_76429_m, 1000, 0));
        // Resistance is reapplied, and the chicken's second own hit removes it too.
        scene.hit(other, scene.mob, 1, 1);
        assertFalse(scene.mob.func_70644_a(MobEffects.field_76429_m));
    }

    @Test
    void doItLikeTheFrenchHurtsATargetInAGoldenHelmet() {
        Scene.wear(scene.player, EnchantmentInit.DO_IT_LIKE_THE_FRENCH, 2);
        scene.hit(scene.player, wearing(Items.field_151169_ag, EntityEquipmentSlot.HEAD), 1, 1);
        // Golden helmet on the mob; a 1 hit leaves 97, 2 extra at level II.
        assertEquals(97, scene.mob.func_110143_aJ(), 1e-4);
    }

    @Test
    void heighHoHurtsOnlyATargetWearingMirror() {
        Scene.wear(scene.player, EnchantmentInit.HEIGH_HO, 2);
        EntityChicken plain = scene.chicken(3, 100);
        // The mob wears Mirror; the 1 hit deals 3 to it.
        scene.hit(scene.player, Scene.wear(scene.mob, EnchantmentInit.MIRROR, 1), 1, 1);
        scene.hit(scene.player, plain, 1, 1);
        assertEquals(97, scene.mob.func_110143_aJ(), 1e-4);
        // The plain chicken takes only its 1.
        assertEquals(99, plain.func_110143_aJ(), 1e-4);
    }

    @Test
    void newDealWearerTakesFourPercentLessAtLevelOne() {
        Scene.wear(scene.player, EnchantmentInit.NEW_DEAL, 1);
        scene.hit(scene.mob, scene.player, 5, 1);
        // A 5 hit lands as 4.8, 4% less at level I.
        assertEquals(15.2, scene.player.func_110143_aJ(), 1e-4);
    }
}
