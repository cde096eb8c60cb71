/*
 * Defines a leggings enchantment that reacts when its onKill handler receives a LivingDeathEvent
 * whose source's func_76346_g is a living entity. It lengthens that killer's active
 * MobEffects.field_76424_c effect by reapplying it with a longer duration. The extension depends
 * on the level read from the killer's leg slot and on the effect's current amplifier. Nothing
 * happens when PotionInit.VENOM is active or the same leggings carry any EnchantmentInit.SOMBER
 * level.
 */
package com.github.renvovel.common.enchantments.pants;

import com.github.renvovel.init.EnchantmentInit;
import com.github.renvovel.init.PotionInit;

import java.util.Objects;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.EnumEnchantmentType;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.MobEffects;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class EnchantmentElectrolytes extends Enchantment {
    public EnchantmentElectrolytes() {
        super(Enchantment.Rarity.RARE, EnumEnchantmentType.ARMOR_LEGS, new EntityEquipmentSlot[]{EntityEquipmentSlot.LEGS});
        this.func_77322_b("electrolytes");
        this.setRegistryName(new ResourceLocation("pitchants:electrolytes"));
        // Constructing the object also adds it to EnchantmentInit.ENCHANTMENTS, so creation and
        // enrollment happen together.
        EnchantmentInit.ENCHANTMENTS.add(this);
    }

    /**
     * Linear in level: levels 1, 2 and 3 give 8, 16 and 24, and func_77317_b builds on this value.
     */
    public int func_77321_a(int enchantmentLevel) {
        return 8 * enchantmentLevel;
    }

    /**
     * Adds a fixed 10 to func_77321_a, giving 18, 26 and 34 for levels 1 to 3.
     */
    public int func_77317_b(int enchantmentLevel) {
        return this.func_77321_a(enchantmentLevel) + 10;
    }

    /**
     * Constant 3, the top of the 1 to 3 level range used in the worked numbers below.
     */
    public int func_77325_b() {
        return 3;
    }

    /**
     * Runs only once this instance is registered on an event bus; it reads the level of
     * EnchantmentInit.ELECTROLYTES rather than this, so it relies on that constant naming the same
     * enchantment.
     */
    @SubscribeEvent
    public void onKill(LivingDeathEvent event) {
        if (event.getSource().func_76346_g() != null) {
            if (event.getSource().func_76346_g() instanceof EntityLivingBase) {
                EntityLivingBase entityLivingBase = (EntityLivingBase) event.getSource().func_76346_g();
                int level = EnchantmentHelper.func_77506_a(EnchantmentInit.ELECTROLYTES, entityLivingBase.func_184582_a(EntityEquipmentSlot.LEGS));
                // Extends only while the current duration is at most 120 * level + 240, i.e. 360,
                // 480 or 600 for levels 1 to 3, so a longer effect is left alone; the func_70644_a
                // test precedes the requireNonNull reads in the same short-circuit chain, which
                // those reads depend on.
                if (level > 0 && entityLivingBase.func_70644_a(MobEffects.field_76424_c) && Objects.requireNonNull(entityLivingBase.func_70660_b(MobEffects.field_76424_c)).func_76459_b() <= 120 * level + 240 && !entityLivingBase.func_70644_a(PotionInit.VENOM) && EnchantmentHelper.func_77506_a(EnchantmentInit.SOMBER, entityLivingBase.func_184582_a(EntityEquipmentSlot.LEGS)) <= 0) {
                    // Read once into a local, so reapplying in the first branch cannot also
                    // trigger the second; a negative amplifier matches neither branch and nothing
                    // changes.
                    int amplifier = Objects.requireNonNull(entityLivingBase.func_70660_b(MobEffects.field_76424_c)).func_76458_c();
                    if (amplifier == 0) {
                        int ticksAddedPerKill = level * 40;
                        // Reapplies the same effect with the old duration plus level * 40 (40, 80
                        // or 120) and the unchanged amplifier, with both flags true; level 2 with
                        // 300 left becomes 380.
                        entityLivingBase.func_70690_d(new PotionEffect(MobEffects.field_76424_c, Objects.requireNonNull(entityLivingBase.func_70660_b(MobEffects.field_76424_c)).func_76459_b() + ticksAddedPerKill, Objects.requireNonNull(entityLivingBase.func_70660_b(MobEffects.field_76424_c)).func_76458_c(), true, true));
                    }

                    if (amplifier >= 1) {
                        int ticksAddedPerKill = level * 20;
                        // Half the step of amplifier 0: level * 20, i.e. 20, 40 or 60.
                        entityLivingBase.func_70690_d(new PotionEffect(MobEffects.field_76424_c, Objects.requireNonNull(entityLivingBase.func_70660_b(MobEffects.field_76424_c)).func_76459_b() + ticksAddedPerKill, Objects.requireNonNull(entityLivingBase.func_70660_b(MobEffects.field_76424_c)).func_76458_c(), true, true));
                    }
                }
            }
        }
    }

}
