/*
 * Defines a bow enchantment that raises damage in LivingHurtEvent when the attacker holds
 * SPAMMER_AND_PROUD in the main hand and the hurt entity is closer than 8.0 to it, as measured by
 * func_70032_d. It is the counterpart of EnchantmentSniper's above-8.0 rule. VENOM on the attacker
 * or a SOMBER level on its legs blocks the increase.
 */
package com.github.renvovel.common.enchantments.bow;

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

public class EnchantmentSpammerAndProud extends Enchantment
{
    public EnchantmentSpammerAndProud() {
        super(Rarity.RARE, EnumEnchantmentType.BOW, new EntityEquipmentSlot[]{EntityEquipmentSlot.MAINHAND});
        func_77322_b("spammer_and_proud");
        setRegistryName(new ResourceLocation("pitchants:spammer_and_proud"));
        EnchantmentInit.ENCHANTMENTS.add(this);
    }

    @Override
    public int func_77321_a(int enchantmentLevel)
    {
        // Level 1 gives 8 and level 3 gives 24.
        return 8 * enchantmentLevel;
    }

    @Override
    public int func_77317_b(int enchantmentLevel)
    {
        // func_77321_a plus 10.
        return this.func_77321_a(enchantmentLevel) + 10;
    }

    @Override
    public int func_77325_b()
    {
        return 3;
    }

    @SubscribeEvent
    public void onDamage(LivingHurtEvent event) {

        // A missing or non-living source entity fails instanceof and returns early.
        if (!(event.getSource().func_76346_g() instanceof EntityLivingBase)) {
            return;
        }

        EntityLivingBase entityLivingBase = (EntityLivingBase) event.getSource().func_76346_g();

        //If the attacker has the enchantment on their main hand item
        int level = EnchantmentHelper.func_77506_a(EnchantmentInit.SPAMMER_AND_PROUD,
                entityLivingBase.func_184582_a(EntityEquipmentSlot.MAINHAND));

        // The comparison is strict, so at exactly 8.0 neither this nor the Sniper bonus applies.
        if(level > 0 && event.getEntity().func_70032_d(event.getSource().func_76346_g()) < 8.0f) {
            if(!entityLivingBase.func_70644_a(PotionInit.VENOM)) {
                // getAmount is a float, so the division by 100 below is not truncated. For
                // example, 10 damage at level 2 becomes 10 + 10 × 15 / 100 = 11.5.
                if (EnchantmentHelper.func_77506_a(EnchantmentInit.SOMBER,
                        entityLivingBase.func_184582_a(EntityEquipmentSlot.LEGS)) <= 0) {
                    //Add 9% for level 1, 15% for level 2, 21% for level 3

                    event.setAmount(event.getAmount() + (event.getAmount() * (6 * level + 3))/100);
                }
            }

        }
    }
}
