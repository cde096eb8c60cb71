/*
 * Leg-armor enchantment that lowers damage taken by the wearer, scaled by its level and by how
 * many living entities are nearby. The constructor adds each instance to
 * EnchantmentInit.ENCHANTMENTS, and onDamage reduces the LivingHurtEvent amount.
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
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class EnchantmentNotGladiator extends Enchantment {
    public EnchantmentNotGladiator() {
        super(Enchantment.Rarity.RARE, EnumEnchantmentType.ARMOR_LEGS, new EntityEquipmentSlot[] {EntityEquipmentSlot.LEGS});
        this.func_77322_b("not_gladiator");
        this.setRegistryName(new ResourceLocation("pitchants:not_gladiator"));
        EnchantmentInit.ENCHANTMENTS.add(this);
    }

    public int func_77321_a(int enchantmentLevel) {
        // Grows by 20 per level; the next method adds 10 to it, so level 2 gives 40 and 50.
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
        if (event.getEntityLiving() != null) {
            EntityLivingBase entityLiving = event.getEntityLiving();
            World world = entityLiving.func_130014_f_();
            int level = EnchantmentHelper.func_77506_a(EnchantmentInit.NOT_GLADIATOR, entityLiving.func_184582_a(EntityEquipmentSlot.LEGS));
            // No reduction while the wearer has the VENOM effect or the same leggings also carry
            // SOMBER.
            if (level > 0 && !entityLiving.func_70644_a(PotionInit.VENOM) && EnchantmentHelper.func_77506_a(EnchantmentInit.SOMBER, entityLiving.func_184582_a(EntityEquipmentSlot.LEGS)) <= 0) {
                // The box spans 16 blocks each way from the wearer's block position, so the entity
                // count includes the wearer itself.
                AxisAlignedBB bounding = new AxisAlignedBB(entityLiving.func_180425_c().func_177958_n() - 16D, entityLiving.func_180425_c().func_177956_o() - 16D, entityLiving.func_180425_c().func_177952_p() - 16D, entityLiving.func_180425_c().func_177958_n() + 16D, entityLiving.func_180425_c().func_177956_o() + 16D, entityLiving.func_180425_c().func_177952_p() + 16D);
                // Fraction per nearby entity: level 3 gives 0.02, so ten entities in the box cut a
                // 10-point hit by 2, to 8.
                double damageReduc = event.getAmount() * (0.005 * level + 0.005);
                damageReduc *= world.func_72872_a(EntityLivingBase.class, bounding).size();
                event.setAmount((float) (event.getAmount() - damageReduc));
            }
        }
    }
}
