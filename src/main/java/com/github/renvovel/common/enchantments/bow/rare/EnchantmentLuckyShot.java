/*
 * Defines a very rare three-level bow enchantment and a LivingHurtEvent handler that may quadruple
 * the damage. The handler reads the level from the main-hand item of the source's func_76346_g
 * entity, then rolls a percentage chance that grows with the level.
 */
package com.github.renvovel.common.enchantments.bow.rare;

import com.github.renvovel.init.EnchantmentInit;
import com.github.renvovel.init.PotionInit;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.EnumEnchantmentType;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class EnchantmentLuckyShot extends Enchantment
{
    public EnchantmentLuckyShot()
    {
        super(Enchantment.Rarity.VERY_RARE, EnumEnchantmentType.BOW, new EntityEquipmentSlot[] { EntityEquipmentSlot.MAINHAND });

        this.func_77322_b("lucky_shot"); //Unlocalized Name
        this.setRegistryName(new ResourceLocation("pitchants:lucky_shot"));

        // Every construction appends this instance to the shared list.
        EnchantmentInit.ENCHANTMENTS.add(this);
    }

    @Override
    public int func_77321_a(int enchantmentLevel)
    {
        return 10 * enchantmentLevel;
    }

    @Override
    public int func_77317_b(int enchantmentLevel)
    {
        return this.func_77321_a(enchantmentLevel) + 20;
    }

    @Override
    public int func_77325_b()
    {
        return 3;
    }

    @SubscribeEvent
    public void onDamage(LivingHurtEvent event) {
        // Sources with no living func_76346_g entity, including null, are skipped.
        if(!(event.getSource().func_76346_g() instanceof EntityLivingBase)) {
            return;
        }

        EntityLivingBase entityLivingBase = (EntityLivingBase) event.getSource().func_76346_g();
            int level = EnchantmentHelper.func_77506_a(EnchantmentInit.LUCKY_SHOT, entityLivingBase.func_184582_a(EntityEquipmentSlot.MAINHAND));
            // The percentage chance is 2, 5 and 10 for levels 1 to 3; at level 0 it is still
            // computed, but the level check below discards it.
            float reqAmount = (float) (Math.pow(level, 2) + 1);
            // Requires func_76352_a to be true on the source, a roll under reqAmount
            // (Math.random() * 100 lies in [0, 100)), no VENOM on the attacker and no SOMBER on
            // the leg item.
            if(level > 0 && event.getSource().func_76352_a() && Math.random() * 100 < reqAmount && !entityLivingBase.func_70644_a(PotionInit.VENOM) && EnchantmentHelper.func_77506_a(EnchantmentInit.SOMBER,entityLivingBase.func_184582_a(EntityEquipmentSlot.LEGS)) <= 0) {
                // For example, 5 damage becomes 20.
                event.setAmount(event.getAmount() * 4f);
            }
    }

}
