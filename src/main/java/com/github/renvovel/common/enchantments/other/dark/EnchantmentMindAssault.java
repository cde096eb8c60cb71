/*
 * Reshapes melee damage dealt by a living attacker whose legs item carries MIND_ASSAULT. onDamage
 * first cuts the hurt amount by 60 percent, then adds 0.75 for each EntityLivingBase found in a
 * box reaching 11 blocks around the attacker, capped at 16. Like the other dark enchantments here,
 * func_77326_a refuses to pair with anything in ENCHANTMENTS or RAGE_ENCHANTMENTS.
 */
package com.github.renvovel.common.enchantments.other.dark;

import com.github.renvovel.init.EnchantmentInit;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.EnumEnchantmentType;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import org.jetbrains.annotations.NotNull;

public class EnchantmentMindAssault extends Enchantment {

    public EnchantmentMindAssault() {

        super(Rarity.VERY_RARE, EnumEnchantmentType.ARMOR_LEGS, new EntityEquipmentSlot[] {EntityEquipmentSlot.LEGS});

        this.func_77322_b("mind_assault");
        this.setRegistryName(new ResourceLocation("pitchants:mind_assault"));
        EnchantmentInit.DARK_ENCHANTMENTS.add(this);
    }

    @Override
    public int func_77321_a(int enchantmentLevel) {
        // With only level 1 allowed, this gives 20, and func_77317_b gives 30.
        return 20 * enchantmentLevel;
    }

    @Override
    public int func_77317_b(int enchantmentLevel) {
        return func_77321_a(enchantmentLevel) + 10;
    }

    @Override
    public int func_77325_b() {
        return 1;
    }

    @Override
    protected boolean func_77326_a(@NotNull Enchantment ench) {
        // Pairing needs both the superclass check and absence from both lists.
        return super.func_77326_a(ench) && (!EnchantmentInit.ENCHANTMENTS.contains(ench) && !EnchantmentInit.RAGE_ENCHANTMENTS.contains(ench));
    }

    @SubscribeEvent
    public void onDamage(LivingHurtEvent event){

        if(event.getEntityLiving() != null) {

            // Only a living result of func_76346_g passes; this check is what makes the cast below
            // valid.
            if (event.getSource().func_76346_g() instanceof EntityLivingBase) {

                EntityLivingBase entityLiving = (EntityLivingBase) event.getSource().func_76346_g();

                // The attacker's legs are read, not the victim's.
                int level = EnchantmentHelper.func_77506_a(EnchantmentInit.MIND_ASSAULT, entityLiving.func_184582_a(EntityEquipmentSlot.LEGS));

                if(level > 0){

                    // The box spans 22 blocks on each axis, centred on the attacker's integer
                    // block position.
                    AxisAlignedBB bounding = new AxisAlignedBB(entityLiving.func_180425_c().func_177958_n() - 11, entityLiving.func_180425_c().func_177956_o() - 11, entityLiving.func_180425_c().func_177952_p() - 11,
                            entityLiving.func_180425_c().func_177958_n() + 11, entityLiving.func_180425_c().func_177956_o() + 11, entityLiving.func_180425_c().func_177952_p() + 11);

                    // Example: 10 becomes 4.
                    event.setAmount((float) (event.getAmount() - (event.getAmount() * 0.6)));

                    // Example: 8 living entities in the box give 6.0, so a 10-damage hit ends at 4
                    // + 6 = 10.
                    float bonusDamage = (float) (0.75 * entityLiving.func_130014_f_().func_72872_a(EntityLivingBase.class, bounding).size());

                    // 21 entities give 15.75, and any count from 22 upward is held at 16.
                    if(bonusDamage > 16){
                        bonusDamage = 16;
                    }

                    event.setAmount(event.getAmount() + bonusDamage);

                }

            }

        }

    }

}
