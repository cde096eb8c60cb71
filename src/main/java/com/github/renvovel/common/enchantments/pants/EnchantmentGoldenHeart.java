/*
 * Defines a leggings enchantment that reacts when its onKill handler receives a LivingDeathEvent
 * whose source's func_76346_g is a living entity. It raises that killer's absorption amount by a
 * level-based gain, capped at a level-based maximum. Killers with PotionInit.VENOM active or any
 * EnchantmentInit.SOMBER level on the same leggings get nothing.
 */
package com.github.renvovel.common.enchantments.pants;

import com.github.renvovel.init.EnchantmentInit;
import com.github.renvovel.init.PotionInit;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.EnumEnchantmentType;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class EnchantmentGoldenHeart extends Enchantment {

    public EnchantmentGoldenHeart() {
        super(Enchantment.Rarity.RARE, EnumEnchantmentType.ARMOR_LEGS, new EntityEquipmentSlot[] {EntityEquipmentSlot.LEGS});
        this.func_77322_b("golden_heart");
        this.setRegistryName(new ResourceLocation("pitchants:golden_heart"));
        EnchantmentInit.ENCHANTMENTS.add(this);
    }

    /**
     * 8, 16 and 24 for levels 1 to 3; func_77317_b adds 10 to give 18, 26 and 34.
     */
    public int func_77321_a(int enchantmentLevel) {
        return 8 * enchantmentLevel;
    }

    public int func_77317_b(int enchantmentLevel) {
        return this.func_77321_a(enchantmentLevel) + 10;
    }

    public int func_77325_b() {
        return 3;
    }

    @SubscribeEvent
    public void onKill(LivingDeathEvent event) {
        // instanceof is also false for a null func_76346_g result, so no separate null check is
        // needed here.
        if (event.getSource().func_76346_g() instanceof EntityLivingBase) {
            EntityLivingBase entityLivingBase = (EntityLivingBase) event.getSource().func_76346_g();
            int level = EnchantmentHelper.func_77506_a(EnchantmentInit.GOLDEN_HEART, entityLivingBase.func_184582_a(EntityEquipmentSlot.LEGS));
            if (level > 0 && !entityLivingBase.func_70644_a(PotionInit.VENOM) && EnchantmentHelper.func_77506_a(EnchantmentInit.SOMBER, entityLivingBase.func_184582_a(EntityEquipmentSlot.LEGS)) <= 0) {
                float absorptionAmount = entityLivingBase.func_110139_bj();
                // Quadratic in level: 0.5L² - 0.5L + 1 gives 1, 2 and 4 for levels 1, 2 and 3.
                int gain = (int) (0.5 * Math.pow(level, 2) - (0.5 * level) + 1);
                // Cap of 8, 10 or 12 for levels 1 to 3.
                int max = 6 + (2 * level);
                if (absorptionAmount + gain > max) {
                    // Math.max keeps an amount already over the cap instead of lowering it: at
                    // level 2 with 9 stored, 9 + 2 > 10 sets 10, while 12 stored stays 12.
                    entityLivingBase.func_110149_m(Math.max(absorptionAmount, max));
                } else {
                    // At or under the cap the full gain is added, e.g. level 3 with 5 stored
                    // becomes 9.
                    entityLivingBase.func_110149_m(absorptionAmount + gain);
                }
            }
        }
    }
}
