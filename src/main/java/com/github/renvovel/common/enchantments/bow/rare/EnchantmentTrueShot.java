/*
 * Defines a bow enchantment with levels up to 3 that adds itself to EnchantmentInit.ENCHANTMENTS
 * when constructed. Its hurt-event handler deals extra TrueDamage.TRUE_DAMAGE to the hurt entity
 * through a separate func_70097_a call. This happens when the source's func_76352_a is true and
 * its living func_76346_g entity holds TRUE_SHOT in the main hand. The event's own amount is left
 * unchanged.
 */
package com.github.renvovel.common.enchantments.bow.rare;

import com.github.renvovel.core.damagesources.TrueDamage;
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

public class EnchantmentTrueShot extends Enchantment
{
    public EnchantmentTrueShot()
    {
        super(Enchantment.Rarity.VERY_RARE, EnumEnchantmentType.BOW, new EntityEquipmentSlot[] { EntityEquipmentSlot.MAINHAND });

        this.func_77322_b("true_shot"); //Unlocalized Name
        this.setRegistryName(new ResourceLocation("pitchants:true_shot"));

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
        // Always 10 above func_77321_a; for example, level 2 gives 20 + 10 = 30.
        return this.func_77321_a(enchantmentLevel) + 10;
    }

    @Override
    public int func_77325_b()
    {
        return 3;
    }

    @SubscribeEvent
    public void onAttack(LivingHurtEvent event) {
        if(event.getSource().func_76346_g() instanceof EntityLivingBase && event.getSource().func_76352_a()) {
            EntityLivingBase player = (EntityLivingBase) event.getSource().func_76346_g();
            // The level comes from the attacker's main-hand item at the moment damage lands.
            int level = EnchantmentHelper.func_77506_a(EnchantmentInit.TRUE_SHOT, player.func_184582_a(EntityEquipmentSlot.MAINHAND));
            if(level > 0 && !player.func_70644_a(PotionInit.VENOM) && EnchantmentHelper.func_77506_a(EnchantmentInit.SOMBER, player.func_184582_a(EntityEquipmentSlot.LEGS)) <= 0) {
                // The flat part is 0 at level 1, 0.25 at level 2 and 0.5 at level 3.
                float hearts = (float) (.25 * level - .25);
                float percentDamage = (float) (.1 * level + .15);
                // At level 3 against a hit of 8, this gives 0.5 + 8 * 0.45 = 4.1 extra.
                event.getEntityLiving().func_70097_a(TrueDamage.TRUE_DAMAGE, hearts + (event.getAmount() * percentDamage));
            }
        }
    }


}
