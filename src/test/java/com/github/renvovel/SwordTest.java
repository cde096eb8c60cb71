/*
 * Exercises the mod's sword enchantments through Scene. Each test puts an enchanted item in the
 * player's main hand and lands melee hits on the 100-health mob with strike, makes kills on fresh
 * 4-health chickens, or has an arrow hit the holder, then checks health, absorption, effects, item
 * damage and spawned entities. Conditional bonuses are tried on targets that meet the condition
 * and on ones that don't. Several tests bring in a second attacker to show that combo counts and
 * cooldowns are kept per attacker.
 */
package com.github.renvovel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.github.renvovel.init.EnchantmentInit;
import com.github.renvovel.init.PotionInit;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.effect.EntityLightningBolt;
import net.minecraft.entity.passive.EntityChicken;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.init.MobEffects;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.math.BlockPos;
import org.junit.jupiter.api.Test;
import standin.Host;

class SwordTest {
    private final Scene scene = new Scene();

    /**
     * One melee hit of the given damage by the player on the 100-health mob.
     */
    private void strike(float amount) {
        scene.hit(scene.player, scene.mob, amount, 1);
    }

    private void kill() {
        // A fresh 4-health chicken at x 3 takes 10 and dies, firing the kill effects.
        scene.hit(scene.player, scene.chicken(3, 4), 10, 1);
    }

    private PotionEffect playerEffect(Potion potion) {
        return scene.player.func_70660_b(potion);
    }

    @Test
    void beatTheSpammerHitsATargetHoldingABowHarderPlayersToo() {
        scene.mob.func_184201_a(EntityEquipmentSlot.MAINHAND, new ItemStack(Items.field_151031_f));
        scene.hold(EnchantmentInit.BEAT_THE_SPAMMER, 2);
        strike(10);
        // The mob holds a bow; level II turns 10 into 11.5.
        assertEquals(88.5, scene.mob.func_110143_aJ(), 1e-4);
        EntityPlayer spammer = scene.spawn(new EntityPlayer(scene.world), 2);
        spammer.func_184201_a(EntityEquipmentSlot.MAINHAND, new ItemStack(Items.field_151031_f));
        scene.hit(scene.player, spammer, 10, 1);
        // A player holding a bow counts too: from 20 the 11.5 hit leaves 8.5.
        assertEquals(8.5, spammer.func_110143_aJ(), 1e-4);
    }

    @Test
    void bulletTimeHealsTheHolderWhenAnArrowLands() {
        scene.hold(EnchantmentInit.BULLET_TIME, 2).player.func_70606_j(10);
        // An arrow from the mob hits the holder for 2; ending at 11 from 10 means 3 is healed.
        Host.arrowHit(scene.spawn(new EntityArrow(scene.world, scene.mob), 2), scene.player, 2);
        assertEquals(10 + 3 - 2, scene.player.func_110143_aJ(), 1e-4);
    }

    @Test
    void comboDamageHitsHarderOnEveryThirdHitAtLevelThree() {
        scene.hold(EnchantmentInit.COMBO_DAMAGE, 3).hit(scene.player, scene.mob, 10, 2);
        // The first two hits of 10 are plain.
        assertEquals(80, scene.mob.func_110143_aJ(), 1e-4);
        strike(10);
        // The third hit deals 14.5, 4.5 extra at level III.
        assertEquals(80 - 14.5, scene.mob.func_110143_aJ(), 1e-4);
    }

    @Test
    void comboHealHealsAndGivesAbsorption() {
        scene.hold(EnchantmentInit.COMBO_HEAL, 1).player.func_70606_j(10);
        strike(1);
        assertEquals(10.4, scene.player.func_110143_aJ(), 1e-4);
        assertEquals(0.4, scene.player.func_110139_bj(), 1e-4);
    }

    @Test
    void comboSwiftGivesSpeedEveryThirdHitAtLevelThree() {
        scene.hold(EnchantmentInit.COMBO_SWIFT, 3).hit(scene.player, scene.mob, 1, 2);
        // Two hits give nothing.
        assertFalse(scene.player.func_70644_a(MobEffects.field_76424_c));
        strike(1);
        // The third gives Speed with value 1 for 100 ticks.
        assertEquals(1, playerEffect(MobEffects.field_76424_c).func_76458_c());
        assertEquals(100, playerEffect(MobEffects.field_76424_c).func_76459_b());
    }

    @Test
    void counterJanitorGivesSpeedOnAKill() {
        scene.hold(EnchantmentInit.COUNTER_JANITOR, 1);
        strike(1);
        // A hit that doesn't kill gives nothing.
        assertFalse(scene.player.func_70644_a(MobEffects.field_76424_c));
        kill();
        assertEquals(40, playerEffect(MobEffects.field_76424_c).func_76459_b());
    }

    @Test
    void crushWeakensTheTargetThenCoolsDown() {
        scene.hold(EnchantmentInit.CRUSH, 1);
        strike(1);
        // One hit gives the target Weakness with value 4 lasting only 4 ticks, and nothing to the
        // attacker.
        assertEquals(4, scene.mob.func_70660_b(MobEffects.field_76437_t).func_76458_c());
        assertEquals(4, scene.mob.func_70660_b(MobEffects.field_76437_t).func_76459_b());
        assertFalse(scene.player.func_70644_a(MobEffects.field_76437_t));
        // Cleared so the next hit shows the cooldown.
        scene.mob.func_184589_d(MobEffects.field_76437_t);
        strike(1);
        assertFalse(scene.mob.func_70644_a(MobEffects.field_76437_t));
        // another player's Crush is not cooling down
        EntityPlayer other = scene.other(EnchantmentInit.CRUSH, 1);
        // The other player at x 1 hits with its own Crush.
        scene.hit(other, scene.mob, 1, 1);
        assertTrue(scene.mob.func_70644_a(MobEffects.field_76437_t));
    }

    @Test
    void diamondStompHitsATargetInDiamondHarder() {
        scene.mob.func_184201_a(EntityEquipmentSlot.HEAD, new ItemStack(Items.field_151161_ac));
        scene.hold(EnchantmentInit.DIAMOND_STOMP, 2);
        strike(10);
        // Diamond helmet on the mob; level II turns 10 into 11.2.
        assertEquals(88.8, scene.mob.func_110143_aJ(), 1e-4);
    }

    @Test
    void goldAndBoostedHitsHarderWithAbsorption() {
        // Gives the player 2 absorption, the condition for the bonus.
        scene.hold(EnchantmentInit.GOLD_AND_BOOSTED, 2).player.func_110149_m(2);
        strike(10);
        // 10 becomes 10.9 at level II.
        assertEquals(89.1, scene.mob.func_110143_aJ(), 1e-4);
    }

    @Test
    void grasshopperHitsATargetOnGrassHarder() {
        // Grass one block below the mob, which stands at x 2, y 64.
        scene.world.func_175656_a(new BlockPos(2, 63, 0), Blocks.field_150349_c.func_176223_P());
        scene.hold(EnchantmentInit.GRASSHOPPER, 2);
        strike(10);
        // 10 becomes 10.9 at level II.
        assertEquals(89.1, scene.mob.func_110143_aJ(), 1e-4);
    }

    @Test
    void gutsHealsOnAKill() {
        scene.hold(EnchantmentInit.GUTS, 2).player.func_70606_j(10);
        strike(1);
        // A hit that doesn't kill heals nothing.
        assertEquals(10, scene.player.func_110143_aJ(), 1e-4);
        kill();
        // A kill at level II heals 1.
        assertEquals(11, scene.player.func_110143_aJ(), 1e-4);
    }

    @Test
    void kingBusterHitsATargetAboveHalfHealthHarder() {
        scene.hold(EnchantmentInit.KING_BUSTER, 2);
        strike(10);
        // At full 100 the mob is above half; level II turns 10 into 11.3.
        assertEquals(88.7, scene.mob.func_110143_aJ(), 1e-4);
    }

    @Test
    void lifestealHealsTheAttacker() {
        scene.hold(EnchantmentInit.LIFESTEAL, 2).player.func_70606_j(10);
        // 5 damage at 8% heals 0.4, from 10 to 10.4.
        strike(5);
        // level 2: 8% of the damage
        assertEquals(10.4, scene.player.func_110143_aJ(), 1e-4);
    }

    @Test
    void painFocusAddsByTheAttackersMissingHealth() {
        scene.hold(EnchantmentInit.PAIN_FOCUS, 3).player.func_70606_j(10);
        strike(10);
        // The attacker at 10 is missing 10; level III turns 10 into 12.5.
        assertEquals(87.5, scene.mob.func_110143_aJ(), 1e-4);
    }

    @Test
    void punisherHitsATargetBelowHalfHealthHarder() {
        scene.mob.func_70606_j(40);
        scene.hold(EnchantmentInit.PUNISHER, 2);
        strike(10);
        // The mob at 40 is below half of 100; level II turns 10 into 11.2, leaving 28.8.
        assertEquals(28.8, scene.mob.func_110143_aJ(), 1e-4);
    }

    @Test
    void sharkAddsPerLowHealthEntityNearCountedOnEachHit() {
        // Two 4-health chickens at x 4 and x 5 stand near the target.
        scene.chicken(4, 4);
        EntityChicken gone = scene.chicken(5, 4);
        scene.hold(EnchantmentInit.SHARK, 2);
        strike(10);
        // With both counted, level II adds 0.8, 0.4 for each.
        assertEquals(100 - 10.8, scene.mob.func_110143_aJ(), 1e-4);
        // One chicken is taken out of the world before the next hit.
        scene.world.func_72900_e(gone);
        strike(10);
        // The bonus falls to 0.4, so the count is taken again on each hit.
        assertEquals(100 - 10.8 - 10.4, scene.mob.func_110143_aJ(), 1e-4);
    }

    @Test
    void speedyKillGivesSpeedOnAKill() {
        scene.hold(EnchantmentInit.SPEEDY_KILL, 2);
        strike(1);
        // A hit that doesn't kill gives nothing.
        assertFalse(scene.player.func_70644_a(MobEffects.field_76424_c));
        kill();
        // A kill at level II gives Speed for 140 ticks.
        assertEquals(140, playerEffect(MobEffects.field_76424_c).func_76459_b());
    }

    @Test
    void swordEnchantmentsGiveThePlainOutcomeWhenTheirConditionFails() {
        // at exactly half health, holding no bow, on no grass, in no diamond, against an attacker with no absorption
        scene.mob.func_70606_j(50);
        // King Buster III, then five more enchantments at III on the same sword.
        ItemStack sword = scene.hold(EnchantmentInit.KING_BUSTER, 3).player.func_184614_ca();
        for (Enchantment enchantment : new Enchantment[] {EnchantmentInit.PUNISHER, EnchantmentInit.BEAT_THE_SPAMMER,
                EnchantmentInit.GRASSHOPPER, EnchantmentInit.GOLD_AND_BOOSTED, EnchantmentInit.DIAMOND_STOMP}) {
            sword.func_77966_a(enchantment, 3);
        }
        strike(10);
        // Only the plain 10 lands, from 50 to 40.
        assertEquals(40, scene.mob.func_110143_aJ(), 1e-4);
        // Executioner I: health left at its threshold of 3 is not executed
        scene.mob.func_70606_j(13);
        scene.hold(EnchantmentInit.EXECUTIONER, 1);
        strike(10);
        assertTrue(scene.mob.func_70089_S());
        // the mob-only rule: a player target, at full health and holding a bow, against a hurt attacker with absorption
        EntityPlayer other = scene.spawn(new EntityPlayer(scene.world), 2);
        other.func_184201_a(EntityEquipmentSlot.MAINHAND, new ItemStack(Items.field_151031_f));
        // A new sword with King Buster, Gold And Boosted, Lifesteal, Pain Focus and Shark, all at
        // III.
        sword = scene.hold(EnchantmentInit.KING_BUSTER, 3).player.func_184614_ca();
        for (Enchantment enchantment : new Enchantment[] {EnchantmentInit.GOLD_AND_BOOSTED, EnchantmentInit.LIFESTEAL, EnchantmentInit.PAIN_FOCUS, EnchantmentInit.SHARK}) {
            sword.func_77966_a(enchantment, 3);
        }
        // The attacker is hurt to 10 and given 2 absorption, so each condition but the target's
        // type holds.
        scene.player.func_70606_j(10);
        scene.player.func_110149_m(2);
        scene.hit(scene.player, other, 1, 1);
        // The player target loses only the plain 1, and the attacker neither heals nor gains.
        assertEquals(19, other.func_110143_aJ(), 1e-4);
        assertEquals(10, scene.player.func_110143_aJ(), 1e-4);
    }

    @Test
    void billionaireHitsHarderForDurabilityExceptAgainstANewDealWearer() {
        scene.hold(EnchantmentInit.BILLIONAIRE, 1);
        strike(10);
        assertEquals(86.7, scene.mob.func_110143_aJ(), 1e-4);
        assertEquals(5, scene.player.func_184614_ca().func_77952_i());
        // The mob now wears New Deal, so the next hit leaves the sword's damage at 5.
        Scene.wear(scene.mob, EnchantmentInit.NEW_DEAL, 1);
        strike(10);
        assertEquals(5, scene.player.func_184614_ca().func_77952_i());
    }

    @Test
    void perunsWrathDealsTrueDamageAndCallsLightningEveryFourthHitAtLevelThree() {
        scene.hold(EnchantmentInit.COMBO_PERUNS_WRATH, 3).hit(scene.player, scene.mob, 1, 3);
        // Three hits of 1 leave 97 and the world's list empty.
        assertEquals(97, scene.mob.func_110143_aJ(), 1e-4);
        assertTrue(scene.world.field_73007_j.isEmpty());
        strike(1);
        // The fourth hit takes 97 to 90: 1 plain plus 6 true at level III, with a lightning bolt
        // first in the list.
        assertEquals(90, scene.mob.func_110143_aJ(), 1e-4);
        assertInstanceOf(EntityLightningBolt.class, scene.world.field_73007_j.get(0));
    }

    @Test
    void comboStunStunsTheTargetEveryFifthHit() {
        scene.hold(EnchantmentInit.COMBO_STUN, 2).hit(scene.player, scene.mob, 1, 4);
        // Four hits give no Stun.
        assertFalse(scene.mob.func_70644_a(PotionInit.STUN));
        strike(1);
        // The fifth stuns the target for 20 ticks, the attacker not at all.
        assertEquals(20, scene.mob.func_70660_b(PotionInit.STUN).func_76459_b());
        assertFalse(scene.player.func_70644_a(PotionInit.STUN));
    }

    @Test
    void executionerKillsATargetBelowTheThreshold() {
        scene.mob.func_70606_j(5);
        scene.hold(EnchantmentInit.EXECUTIONER, 1);
        strike(3);
        // killed, not removed: health 0 and the death is posted
        assertEquals(0, scene.mob.func_110143_aJ(), 1e-4);
        assertFalse(scene.mob.field_70128_L);
    }

    @Test
    void healerHealsBoth() {
        scene.mob.func_70606_j(50);
        scene.hold(EnchantmentInit.HEALER, 1).player.func_70606_j(10);
        strike(1);
        // From 10 the player gains 2.
        assertEquals(12, scene.player.func_110143_aJ(), 1e-4);
        // The mob gains only 1 net from 50, after the 1 damage of the hit.
        assertEquals(51, scene.mob.func_110143_aJ(), 1e-4);
    }

    @Test
    void speedyHitGivesSpeedThenCoolsDown() {
        scene.hold(EnchantmentInit.SPEEDY_HIT, 1);
        strike(1);
        assertEquals(100, playerEffect(MobEffects.field_76424_c).func_76459_b());
        // Cleared so the next hit shows the cooldown.
        scene.player.func_184589_d(MobEffects.field_76424_c);
        strike(1);
        assertFalse(scene.player.func_70644_a(MobEffects.field_76424_c));
        // another player's Speedy Hit is not cooling down
        EntityPlayer other = scene.other(EnchantmentInit.SPEEDY_HIT, 1);
        // The other player at x 1 hits with its own Speedy Hit.
        scene.hit(other, scene.mob, 1, 1);
        assertTrue(other.func_70644_a(MobEffects.field_76424_c));
    }

    @Test
    void thePunchLevitatesTheTargetThenCoolsDown() {
        scene.hold(EnchantmentInit.THE_PUNCH, 1);
        strike(1);
        assertEquals(19, scene.mob.func_70660_b(MobEffects.field_188424_y).func_76458_c());
        // Cleared so the next hit shows the cooldown.
        scene.mob.func_184589_d(MobEffects.field_188424_y);
        strike(1);
        assertFalse(scene.mob.func_70644_a(MobEffects.field_188424_y));
        // another player's The Punch is not cooling down
        EntityPlayer other = scene.other(EnchantmentInit.THE_PUNCH, 1);
        scene.hit(other, scene.mob, 1, 1);
        assertTrue(scene.mob.func_70644_a(MobEffects.field_188424_y));
    }

    @Test
    void combosCountEachAttackersOwnHitsAndEveryHitOfAMob() {
        // another player's hits in between count for that player only
        EntityPlayer other = scene.spawn(new EntityPlayer(scene.world), 1);
        // Combo Swift III, Combo Stun I, Peruns Wrath III and Combo Damage III on one sword; the
        // other player gets a copy.
        ItemStack sword = scene.hold(EnchantmentInit.COMBO_SWIFT, 3).player.func_184614_ca();
        sword.func_77966_a(EnchantmentInit.COMBO_STUN, 1);
        sword.func_77966_a(EnchantmentInit.COMBO_PERUNS_WRATH, 3);
        sword.func_77966_a(EnchantmentInit.COMBO_DAMAGE, 3);
        other.func_184201_a(EntityEquipmentSlot.MAINHAND, sword.func_77946_l());
        // Each player has two own hits; the mob has taken four.
        scene.hit(scene.player, scene.mob, 1, 2);
        scene.hit(other, scene.mob, 1, 2);
        assertFalse(scene.player.func_70644_a(MobEffects.field_76424_c) || other.func_70644_a(MobEffects.field_76424_c));
        // Four 1-damage hits with no bonus leave 96.
        assertEquals(96, scene.mob.func_110143_aJ(), 1e-4);
        // The other player's third own hit gives it Speed.
        scene.hit(other, scene.mob, 1, 1);
        assertTrue(other.func_70644_a(MobEffects.field_76424_c));
        // The player is still on two hits, and the mob has taken five in all yet is not stunned,
        // so the counts follow the attacker and not the target.
        assertFalse(scene.player.func_70644_a(MobEffects.field_76424_c) || scene.mob.func_70644_a(PotionInit.STUN));
        // a mob's weapon is walked once a hit, and each hit counts: Speed on its third
        EntityChicken mob = scene.chicken(1, 20);
        mob.func_184201_a(EntityEquipmentSlot.MAINHAND, Scene.enchanted(EnchantmentInit.COMBO_SWIFT, 3));
        // Three hits by a chicken wielding Combo Swift III.
        scene.hit(mob, scene.player, 1, 3);
        assertTrue(mob.func_70644_a(MobEffects.field_76424_c));
    }
}
