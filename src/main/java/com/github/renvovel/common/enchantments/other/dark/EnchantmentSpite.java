/*
 * Raises damage on both sides of a hit. onHurt adds 5 percent when the victim's legs carry SPITE,
 * and onDamage adds 20 percent when the living attacker's legs do. Both subscribe to
 * LivingHurtEvent at default priority; since each multiplies the current amount, the order hardly
 * matters. For example, 10 becomes 10 × 1.05 × 1.2 = 12.6 when both sides wear it.
 */
package com.github.renvovel.common.enchantments.other.dark;

import com.github.renvovel.init.EnchantmentInit;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.EnumEnchantmentType;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import org.jetbrains.annotations.NotNull;

public class EnchantmentSpite extends Enchantment {

    public EnchantmentSpite() {

        super(Rarity.VERY_RARE, EnumEnchantmentType.ARMOR_LEGS, new EntityEquipmentSlot[] {EntityEquipmentSlot.LEGS});

        this.func_77322_b("spite");
        this.setRegistryName(new ResourceLocation("pitchants:spite"));
        EnchantmentInit.DARK_ENCHANTMENTS.add(this);
    }

    @Override
    public int func_77321_a(int enchantmentLevel) {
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
        return super.func_77326_a(ench) && (!EnchantmentInit.ENCHANTMENTS.contains(ench) && !EnchantmentInit.RAGE_ENCHANTMENTS.contains(ench));
    }

    @SubscribeEvent
    public void onHurt(LivingHurtEvent event){

        if (event.getEntityLiving() != null) {

            if (event.getSource().func_76346_g() instanceof EntityLivingBase) {

                // The victim is the one whose legs are checked here.
                EntityLivingBase entityLiving = event.getEntityLiving();

                int level = EnchantmentHelper.func_77506_a(EnchantmentInit.SPITE, entityLiving.func_184582_a(EntityEquipmentSlot.LEGS));

                if (level > 0) {

                    // Example: 10 becomes 10.5.
                    event.setAmount((float) (event.getAmount() + (event.getAmount() * 0.05)));

                }

            }

        }

    }

    @SubscribeEvent
    public void onDamage(LivingHurtEvent event){

        if(event.getEntityLiving() != null) {

            if (event.getSource().func_76346_g() instanceof EntityLivingBase) {

                // The instanceof check above is what makes this cast valid; the attacker's legs
                // are read.
                EntityLivingBase entityLiving = (EntityLivingBase) event.getSource().func_76346_g();

                int level = EnchantmentHelper.func_77506_a(EnchantmentInit.SPITE, entityLiving.func_184582_a(EntityEquipmentSlot.LEGS));

                if(level > 0){

                    // Example: 10 becomes 12.
                    event.setAmount((float) (event.getAmount() + (event.getAmount() * 0.2)));

                }

            }

        }

    }

}
