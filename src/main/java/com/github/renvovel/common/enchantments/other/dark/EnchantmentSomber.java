/*
 * Whenever a source whose func_76346_g is living hurts a wearer of SOMBER leggings, that attacker
 * gets PotionInit.VENOM. EnchantmentVolley skips its extra arrows while its shooter has VENOM, and
 * also when the shooter's own legs carry SOMBER. The handler runs at HIGHEST priority, ahead of
 * default-priority LivingHurtEvent handlers such as those of Spite and Mind Assault.
 */
package com.github.renvovel.common.enchantments.other.dark;

import com.github.renvovel.init.EnchantmentInit;
import com.github.renvovel.init.PotionInit;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.EnumEnchantmentType;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import org.jetbrains.annotations.NotNull;

public class EnchantmentSomber extends Enchantment {

    public EnchantmentSomber() {

        super(Rarity.VERY_RARE, EnumEnchantmentType.ARMOR_LEGS, new EntityEquipmentSlot[] {EntityEquipmentSlot.LEGS});

        this.func_77322_b("somber");
        this.setRegistryName(new ResourceLocation("pitchants:somber"));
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

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public void onDamage(LivingHurtEvent event) {

        if (event.getEntityLiving() != null) {

            if (event.getSource().func_76346_g() instanceof EntityLivingBase) {

                // Unlike Mind Assault, this reads the victim's legs, because the victim wears
                // Somber.
                EntityLivingBase entityLiving = event.getEntityLiving();

                int level = EnchantmentHelper.func_77506_a(EnchantmentInit.SOMBER, entityLiving.func_184582_a(EntityEquipmentSlot.LEGS));

                // The effect lasts 10 ticks at amplifier 0 and is applied on every qualifying hit,
                // so repeated hits keep it renewed.
                if (level > 0) {

                    ((EntityLivingBase) event.getSource().func_76346_g()).func_70690_d(new PotionEffect(PotionInit.VENOM, 10, 0, true, false));

                }

            }

        }

    }

}
