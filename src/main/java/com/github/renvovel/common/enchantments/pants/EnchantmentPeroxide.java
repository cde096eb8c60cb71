/*
 * Defines a leggings enchantment whose func_151367_b hook applies MobEffects.field_76428_l to the
 * user, with duration and amplifier derived from the level. Unlike EnchantmentLastStand there is
 * no health condition or per-stretch limit: every call that is not skipped reapplies the effect,
 * unless PotionInit.VENOM is active or the leggings carry EnchantmentInit.SOMBER. A static
 * weak-keyed set marks users whose next call is skipped.
 */
package com.github.renvovel.common.enchantments.pants;

import com.github.renvovel.init.EnchantmentInit;
import com.github.renvovel.init.PotionInit;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.EnumEnchantmentType;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ResourceLocation;

public class EnchantmentPeroxide extends Enchantment {
    /**
     * Static and weak-keyed: shared by every instance of this class, independent of
     * EnchantmentLastStand's set, and entries for unreferenced entities can vanish on their own.
     */
    private static final Set<EntityLivingBase> handled = Collections.newSetFromMap(new WeakHashMap<>());

    public EnchantmentPeroxide() {
        super(Enchantment.Rarity.RARE, EnumEnchantmentType.ARMOR_LEGS, new EntityEquipmentSlot[] {EntityEquipmentSlot.LEGS});
        this.func_77322_b("peroxide");
        this.setRegistryName(new ResourceLocation("pitchants:peroxide"));
        EnchantmentInit.ENCHANTMENTS.add(this);
    }

    /**
     * 20, 40 and 60 for levels 1 to 3; func_77317_b adds 10 for 30, 50 and 70.
     */
    public int func_77321_a(int enchantmentLevel) {
        return 20 * enchantmentLevel;
    }

    public int func_77317_b(int enchantmentLevel) {
        return this.func_77321_a(enchantmentLevel) + 10;
    }

    public int func_77325_b() {
        return 3;
    }

    @Override
    public void func_151367_b(EntityLivingBase user, Entity attacker, int level) {
        // the game walks a player's main hand twice a hit: skip the second call of that hit
        if(handled.remove(user)) {
            return;
        }
        if (!user.func_70644_a(PotionInit.VENOM) && EnchantmentHelper.func_77506_a(EnchantmentInit.SOMBER, user.func_184582_a(EntityEquipmentSlot.LEGS)) <= 0) {
            // Duration -30L² + 150L - 20 gives 100, 160 and 160 for levels 1 to 3; amplifier
            // -0.25L² + 1.5L - 1 gives 0.25, 1 and 1.25, which the cast truncates to 0, 1 and 1.
            user.func_70690_d(new PotionEffect(MobEffects.field_76428_l, (int) (Math.pow(level, 2) * -30 + 150 * level - 20), (int) (Math.pow(level, 2) * -0.25 + 1.5 * level - 1)));
        }
        // Marking comes last, so the first call of a hit applies the effect and the next call for
        // the same user only clears the mark.
        if (attacker instanceof EntityPlayer && EnchantmentHelper.func_77506_a(this, ((EntityPlayer) attacker).func_184614_ca()) > 0) handled.add(user);
    }
}
