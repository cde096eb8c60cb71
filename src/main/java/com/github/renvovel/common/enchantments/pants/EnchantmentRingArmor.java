/*
 * Leg-armor enchantment whose LivingHurtEvent handler cuts arrow damage to the wearer by 20% per
 * level. The level is read from whatever the hurt entity has in its LEGS slot, so the cut applies
 * to any living entity wearing the enchanted leggings. It is skipped under VENOM or SOMBER.
 */
package com.github.renvovel.common.enchantments.pants;

import com.github.renvovel.init.EnchantmentInit;
import com.github.renvovel.init.PotionInit;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.EnumEnchantmentType;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class EnchantmentRingArmor extends Enchantment {
    public EnchantmentRingArmor() {
        super(Rarity.RARE, EnumEnchantmentType.ARMOR_LEGS, new EntityEquipmentSlot[] {EntityEquipmentSlot.LEGS});
        this.func_77322_b("ring_armor");
        this.setRegistryName(new ResourceLocation("pitchants:ring_armor"));
        EnchantmentInit.ENCHANTMENTS.add(this);
    }

    /**
     * This uses the same level scaling as the prick enchantment: 20 per level, with 10 added by
     * the next method.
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

    @SubscribeEvent
    public void onDamage(LivingHurtEvent event) {
        // Get the entity being attacked
        if(event.getEntityLiving() != null) {
            EntityLivingBase entityLiving = event.getEntityLiving();
            // A level of zero stops the handler below.
            int level = EnchantmentHelper.func_77506_a(EnchantmentInit.RING_ARMOR, entityLiving.func_184582_a(EntityEquipmentSlot.LEGS));
            // Only damage whose func_76364_f() is an arrow is reduced; other sources pass through
            // unchanged.
            if(event.getSource().func_76364_f() instanceof EntityArrow) {
                if(level > 0) {
                    if(!entityLiving.func_70644_a(PotionInit.VENOM)) {
                        // For example, 10 damage at level 3 becomes 10 - 10 * 0.6 = 4, and level 1
                        // leaves 8.
                        if (EnchantmentHelper.func_77506_a(EnchantmentInit.SOMBER,
                                entityLiving.func_184582_a(EntityEquipmentSlot.LEGS)) <= 0)
                        event.setAmount((float) (event.getAmount() - event.getAmount() * (0.2 * level)));
                    }
                }
            }
        }
    }
}
