/*
 * Builds one instance of every mod enchantment and holds the three lists that Pitchants registers
 * from. Static fields initialize in the order written, so each enchantment constructor runs once,
 * the first time anything touches this class. Each constructor adds its enchantment to one of the
 * lists, as EnchantmentMirror does with ENCHANTMENTS. Pitchants.preInit reads the lists only once,
 * so an enchantment is registered only if it was built here, or somewhere else before that read.
 */
package com.github.renvovel.init;

import com.github.renvovel.common.enchantments.bow.EnchantmentBottomlessQuiver;
import com.github.renvovel.common.enchantments.bow.EnchantmentChipping;
import com.github.renvovel.common.enchantments.bow.EnchantmentFasterThanTheirShadow;
import com.github.renvovel.common.enchantments.bow.EnchantmentFirstShot;
import com.github.renvovel.common.enchantments.bow.EnchantmentFletching;
import com.github.renvovel.common.enchantments.bow.EnchantmentJumpSpammer;
import com.github.renvovel.common.enchantments.bow.EnchantmentMixedCombat;
import com.github.renvovel.common.enchantments.bow.EnchantmentParasite;
import com.github.renvovel.common.enchantments.bow.EnchantmentPinDown;
import com.github.renvovel.common.enchantments.bow.EnchantmentPushComesToShove;
import com.github.renvovel.common.enchantments.bow.EnchantmentSniper;
import com.github.renvovel.common.enchantments.bow.EnchantmentSpammerAndProud;
import com.github.renvovel.common.enchantments.bow.EnchantmentSprintDrain;
import com.github.renvovel.common.enchantments.bow.EnchantmentWasp;
import com.github.renvovel.common.enchantments.bow.EnchantmentWhatDoesntKillYou;
import com.github.renvovel.common.enchantments.bow.rare.EnchantmentDevilChicks;
import com.github.renvovel.common.enchantments.bow.rare.EnchantmentExplosive;
import com.github.renvovel.common.enchantments.bow.rare.EnchantmentLuckyShot;
import com.github.renvovel.common.enchantments.bow.rare.EnchantmentPullbow;
import com.github.renvovel.common.enchantments.bow.rare.EnchantmentTrueShot;
import com.github.renvovel.common.enchantments.bow.rare.EnchantmentVolley;
import com.github.renvovel.common.enchantments.other.dark.EnchantmentMindAssault;
import com.github.renvovel.common.enchantments.other.dark.EnchantmentMisery;
import com.github.renvovel.common.enchantments.other.dark.EnchantmentSanguisage;
import com.github.renvovel.common.enchantments.other.dark.EnchantmentSomber;
import com.github.renvovel.common.enchantments.other.dark.EnchantmentSpite;
import com.github.renvovel.common.enchantments.other.dark.rare.EnchantmentComboVenom;
import com.github.renvovel.common.enchantments.other.dark.rare.EnchantmentNostalgia;
import com.github.renvovel.common.enchantments.other.rage.EnchantmentBrakes;
import com.github.renvovel.common.enchantments.other.rage.EnchantmentComboBreachingCharge;
import com.github.renvovel.common.enchantments.other.rage.EnchantmentDoItLikeTheFrench;
import com.github.renvovel.common.enchantments.other.rage.EnchantmentHeighHo;
import com.github.renvovel.common.enchantments.other.rage.EnchantmentNewDeal;
import com.github.renvovel.common.enchantments.pants.EnchantmentElectrolytes;
import com.github.renvovel.common.enchantments.pants.EnchantmentGoldenHeart;
import com.github.renvovel.common.enchantments.pants.EnchantmentLastStand;
import com.github.renvovel.common.enchantments.pants.EnchantmentMcSwimmer;
import com.github.renvovel.common.enchantments.pants.EnchantmentMirror;
import com.github.renvovel.common.enchantments.pants.EnchantmentNotGladiator;
import com.github.renvovel.common.enchantments.pants.EnchantmentPeroxide;
import com.github.renvovel.common.enchantments.pants.EnchantmentPrick;
import com.github.renvovel.common.enchantments.pants.EnchantmentRevitalize;
import com.github.renvovel.common.enchantments.pants.EnchantmentRingArmor;
import com.github.renvovel.common.enchantments.pants.EnchantmentTNT;
import com.github.renvovel.common.enchantments.pants.rare.EnchantmentAssassin;
import com.github.renvovel.common.enchantments.sword.EnchantmentBeatTheSpammer;
import com.github.renvovel.common.enchantments.sword.EnchantmentBulletTime;
import com.github.renvovel.common.enchantments.sword.EnchantmentComboDamage;
import com.github.renvovel.common.enchantments.sword.EnchantmentComboHeal;
import com.github.renvovel.common.enchantments.sword.EnchantmentComboSwift;
import com.github.renvovel.common.enchantments.sword.EnchantmentCounterJanitor;
import com.github.renvovel.common.enchantments.sword.EnchantmentCrush;
import com.github.renvovel.common.enchantments.sword.EnchantmentDiamondStomp;
import com.github.renvovel.common.enchantments.sword.EnchantmentGoldAndBoosted;
import com.github.renvovel.common.enchantments.sword.EnchantmentGrasshopper;
import com.github.renvovel.common.enchantments.sword.EnchantmentGuts;
import com.github.renvovel.common.enchantments.sword.EnchantmentKingBuster;
import com.github.renvovel.common.enchantments.sword.EnchantmentLifesteal;
import com.github.renvovel.common.enchantments.sword.EnchantmentPainFocus;
import com.github.renvovel.common.enchantments.sword.EnchantmentPunisher;
import com.github.renvovel.common.enchantments.sword.EnchantmentShark;
import com.github.renvovel.common.enchantments.sword.EnchantmentSpeedyKill;
import com.github.renvovel.common.enchantments.sword.rare.EnchantmentBillionaire;
import com.github.renvovel.common.enchantments.sword.rare.EnchantmentComboPerunsWrath;
import com.github.renvovel.common.enchantments.sword.rare.EnchantmentComboStun;
import com.github.renvovel.common.enchantments.sword.rare.EnchantmentExecutioner;
import com.github.renvovel.common.enchantments.sword.rare.EnchantmentHealer;
import com.github.renvovel.common.enchantments.sword.rare.EnchantmentSpeedyHit;
import com.github.renvovel.common.enchantments.sword.rare.EnchantmentThePunch;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.enchantment.Enchantment;

public class EnchantmentInit {
    // Declared before the enchantments: each one's constructor adds itself to its list.
    public static final List<Enchantment> ENCHANTMENTS = new ArrayList<>();
    /**
     * This class never adds to it directly; it fills only through enchantment constructors that
     * pick it. Pitchants walks it second, after ENCHANTMENTS and before RAGE_ENCHANTMENTS, so its
     * members register in that place.
     */
    public static final List<Enchantment> DARK_ENCHANTMENTS = new ArrayList<>();
    /**
     * Walked last by Pitchants. Like the other two lists it is a plain mutable ArrayList: entries
     * added after preInit has read it are never registered, and an enchantment that adds itself to
     * two lists would be registered twice.
     */
    public static final List<Enchantment> RAGE_ENCHANTMENTS = new ArrayList<>();

    /**
     * Bow enchantments, from the bow package. Each field holds the instance built for it, and that
     * construction is what puts it in a list, so deleting a field drops its enchantment from
     * registration. A field moved above the lists would find them still null and throw a
     * NullPointerException while this class initializes.
     */
    public static final Enchantment BOTTOMLESS_QUIVER = new EnchantmentBottomlessQuiver();
    public static final Enchantment CHIPPING = new EnchantmentChipping();
    public static final Enchantment FASTER_THAN_THEIR_SHADOW = new EnchantmentFasterThanTheirShadow();
    public static final Enchantment FIRST_SHOT = new EnchantmentFirstShot();
    public static final Enchantment FLETCHING = new EnchantmentFletching();
    public static final Enchantment JUMP_SPAMMER = new EnchantmentJumpSpammer();
    public static final Enchantment MIXED_COMBAT = new EnchantmentMixedCombat();
    public static final Enchantment PARASITE = new EnchantmentParasite();
    public static final Enchantment PIN_DOWN = new EnchantmentPinDown();
    public static final Enchantment PUSH_COMES_TO_SHOVE = new EnchantmentPushComesToShove();
    public static final Enchantment SNIPER = new EnchantmentSniper();
    public static final Enchantment SPAMMER_AND_PROUD = new EnchantmentSpammerAndProud();
    public static final Enchantment SPRINT_DRAIN = new EnchantmentSprintDrain();
    public static final Enchantment WASP = new EnchantmentWasp();
    public static final Enchantment WHAT_DOESNT_KILL_YOU = new EnchantmentWhatDoesntKillYou();

    /**
     * Rare bow enchantments, from bow.rare. Construction order is registration order: within each
     * list, entries sit in the order their fields appear in this class, so reordering fields
     * reorders the lists.
     */
    public static final Enchantment DEVIL_CHICKS = new EnchantmentDevilChicks();
    public static final Enchantment EXPLOSIVE = new EnchantmentExplosive();
    public static final Enchantment LUCKY_SHOT = new EnchantmentLuckyShot();
    public static final Enchantment PULL_BOW = new EnchantmentPullbow();
    public static final Enchantment TRUE_SHOT = new EnchantmentTrueShot();
    public static final Enchantment VOLLEY = new EnchantmentVolley();

    /**
     * Leggings enchantments, from the pants package. If any constructor in this class throws, the
     * class fails to initialize: its first use ends in ExceptionInInitializerError and later uses
     * in NoClassDefFoundError, so preInit registers none of these enchantments.
     */
    public static final Enchantment ELECTROLYTES = new EnchantmentElectrolytes();
    public static final Enchantment GOLDEN_HEART = new EnchantmentGoldenHeart();
    public static final Enchantment LAST_STAND = new EnchantmentLastStand();
    public static final Enchantment MCSWIMMER = new EnchantmentMcSwimmer();
    /**
     * Its constructor appends it to ENCHANTMENTS, after whatever the fields above it have already
     * added there.
     */
    public static final Enchantment MIRROR = new EnchantmentMirror();
    public static final Enchantment NOT_GLADIATOR = new EnchantmentNotGladiator();
    public static final Enchantment PEROXIDE = new EnchantmentPeroxide();
    public static final Enchantment PRICK = new EnchantmentPrick();
    public static final Enchantment REVITALIZE = new EnchantmentRevitalize();
    public static final Enchantment RING_ARMOR = new EnchantmentRingArmor();
    public static final Enchantment TNT = new EnchantmentTNT();

    /**
     * The one rare leggings enchantment, from pants.rare.
     */
    public static final Enchantment ASSASSIN = new EnchantmentAssassin();

    /**
     * Sword enchantments, from the sword package. The class initializes once, so these references
     * are the same objects that sit in the lists Pitchants registers.
     */
    public static final Enchantment BEAT_THE_SPAMMER = new EnchantmentBeatTheSpammer();
    public static final Enchantment BULLET_TIME = new EnchantmentBulletTime();
    public static final Enchantment COMBO_DAMAGE = new EnchantmentComboDamage();
    public static final Enchantment COMBO_HEAL = new EnchantmentComboHeal();
    public static final Enchantment COMBO_SWIFT = new EnchantmentComboSwift();
    public static final Enchantment COUNTER_JANITOR = new EnchantmentCounterJanitor();
    public static final Enchantment CRUSH = new EnchantmentCrush();
    public static final Enchantment DIAMOND_STOMP = new EnchantmentDiamondStomp();
    public static final Enchantment GOLD_AND_BOOSTED = new EnchantmentGoldAndBoosted();
    public static final Enchantment GRASSHOPPER = new EnchantmentGrasshopper();
    public static final Enchantment GUTS = new EnchantmentGuts();
    public static final Enchantment KING_BUSTER = new EnchantmentKingBuster();
    public static final Enchantment LIFESTEAL = new EnchantmentLifesteal();
    public static final Enchantment PAIN_FOCUS = new EnchantmentPainFocus();
    public static final Enchantment PUNISHER = new EnchantmentPunisher();
    public static final Enchantment SHARK = new EnchantmentShark();
    public static final Enchantment SPEEDY_KILL = new EnchantmentSpeedyKill();

    /**
     * Rare sword enchantments, from sword.rare.
     */
    public static final Enchantment BILLIONAIRE = new EnchantmentBillionaire();
    public static final Enchantment COMBO_PERUNS_WRATH = new EnchantmentComboPerunsWrath();
    public static final Enchantment COMBO_STUN = new EnchantmentComboStun();
    public static final Enchantment EXECUTIONER = new EnchantmentExecutioner();
    public static final Enchantment HEALER = new EnchantmentHealer();
    public static final Enchantment SPEEDY_HIT = new EnchantmentSpeedyHit();
    public static final Enchantment THE_PUNCH = new EnchantmentThePunch();

    /**
     * Enchantments from other.dark. The list each one joins is set by its own constructor, not by
     * this field or by its package.
     */
    public static final Enchantment MIND_ASSAULT = new EnchantmentMindAssault();
    public static final Enchantment MISERY = new EnchantmentMisery();
    public static final Enchantment SANGUISAGE = new EnchantmentSanguisage();
    public static final Enchantment SOMBER = new EnchantmentSomber();
    public static final Enchantment SPITE = new EnchantmentSpite();

    /**
     * Rare enchantments from other.dark.rare.
     */
    public static final Enchantment COMBO_VENOM = new EnchantmentComboVenom();
    public static final Enchantment NOSTALGIA = new EnchantmentNostalgia();

    /**
     * Enchantments from other.rage. They are built last, so whatever they add to a list comes
     * after every earlier field's entry.
     */
    public static final Enchantment BRAKES = new EnchantmentBrakes();
    public static final Enchantment COMBO_BREACHING_CHARGE = new EnchantmentComboBreachingCharge();
    public static final Enchantment DO_IT_LIKE_THE_FRENCH = new EnchantmentDoItLikeTheFrench();
    public static final Enchantment HEIGH_HO = new EnchantmentHeighHo();
    public static final Enchantment NEW_DEAL = new EnchantmentNewDeal();
}
