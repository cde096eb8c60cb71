/*
 * Defines a bow enchantment that raises damage in LivingHurtEvent when the attacker's main-hand
 * item carries SNIPER and the hurt entity's func_70032_d distance to the attacker is above 8.0.
 * The strict comparison means a distance of exactly 8.0 gets no bonus here.
 * EnchantmentSpammerAndProud requires below 8.0, so that exact distance gets neither bonus. VENOM
 * on the attacker or SOMBER on its legs cancels the bonus.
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

public class EnchantmentSniper extends Enchantment
{
    public EnchantmentSniper() {
        super(Rarity.RARE, EnumEnchantmentType.BOW, new EntityEquipmentSlot[]{EntityEquipmentSlot.MAINHAND});
        func_77322_b("sniper");
        setRegistryName(new ResourceLocation("pitchants:sniper"));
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

        // When func_76346_g returns null or a non-living entity, instanceof is false and the
        // damage is left alone.
        if (!(event.getSource().func_76346_g() instanceof EntityLivingBase)) {
            return;
        }

        EntityLivingBase entityLivingBase = (EntityLivingBase) event.getSource().func_76346_g();

        //If the attacker has the enchantment on their main hand item
        int level = EnchantmentHelper.func_77506_a(EnchantmentInit.SNIPER,
                entityLivingBase.func_184582_a(EntityEquipmentSlot.MAINHAND));
        //1.5x^2+4.5x+3
        if(level > 0 && event.getEntity().func_70032_d(event.getSource().func_76346_g()) > 8.0f) {
            // The level and distance tests have already passed, so only the attacker's VENOM and
            // SOMBER state can still block the bonus.
            if(!entityLivingBase.func_70644_a(PotionInit.VENOM)) {
                if (EnchantmentHelper.func_77506_a(EnchantmentInit.SOMBER,
                        entityLivingBase.func_184582_a(EntityEquipmentSlot.LEGS)) <= 0) {
                    //Percentage of normal attack damage to add
                    float totalAmount = (float)(event.getAmount() + event.getAmount()*(1.5*Math.pow(level,2) + 4.5*level + 3)/100);
                    // The added percentage is 9 at level 1, 18 at level 2 and 30 at level 3. For
                    // example, 10 damage at level 3 becomes 10 + 10 × 30 / 100 = 13.
                    event.setAmount(totalAmount);
                }
            }

        }
    }
}
