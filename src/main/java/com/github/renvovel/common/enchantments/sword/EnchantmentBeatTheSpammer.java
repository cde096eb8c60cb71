/*
 * Raises the damage an attacker deals when the victim holds an ItemBow in its main hand. The
 * constructor appends the instance to EnchantmentInit.ENCHANTMENTS. onAttack handles each
 * LivingHurtEvent: it reads the level on the attacker's main-hand item and scales the event
 * amount. No bonus is given while the attacker passes the PotionInit.VENOM check or has a nonzero
 * SOMBER value on its LEGS item.
 */
package com.github.renvovel.common.enchantments.sword;

import com.github.renvovel.init.EnchantmentInit;
import com.github.renvovel.init.PotionInit;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.EnumEnchantmentType;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemBow;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class EnchantmentBeatTheSpammer extends Enchantment{
    public EnchantmentBeatTheSpammer() {

        super(Rarity.RARE, EnumEnchantmentType.WEAPON, new EntityEquipmentSlot[]{EntityEquipmentSlot.MAINHAND});
        func_77322_b("beat_the_spammer");
        setRegistryName(new ResourceLocation("pitchants:beat_the_spammer"));

        //Add this enchantment to the enchantments list
        EnchantmentInit.ENCHANTMENTS.add(this);
    }
    @Override
    public int func_77321_a(int enchantmentLevel) {
        // Grows by 20 per level, so level 3 returns 60.
        return 20 * enchantmentLevel;
    }

    @Override
    public int func_77317_b(int enchantmentLevel) {
        // Adds 10 to the method above, giving 40 and 50 at level 2.
        return func_77321_a(enchantmentLevel) + 10;
    }

    @Override
    public int func_77325_b() {
        return 3;
    }
    //EVENT HANDLERS
    @SubscribeEvent
    public void onAttack(LivingHurtEvent event) {
        if(event.getEntityLiving() instanceof EntityLivingBase && event.getSource().func_76346_g() instanceof EntityLivingBase){
            EntityLivingBase victim = event.getEntityLiving();
            EntityLivingBase source = (EntityLivingBase) event.getSource().func_76346_g();
            // Zero means the attacker's main-hand item lacks this enchantment, and nothing
            // changes.
            int level = EnchantmentHelper.func_77506_a(EnchantmentInit.BEAT_THE_SPAMMER, source.func_184582_a(EntityEquipmentSlot.MAINHAND));
            if(level>0){
                if(victim.func_184582_a(EntityEquipmentSlot.MAINHAND).func_77973_b() instanceof ItemBow){
                    if(!source.func_70644_a(PotionInit.VENOM) && EnchantmentHelper.func_77506_a(EnchantmentInit.SOMBER,source.func_184582_a(EntityEquipmentSlot.LEGS))<=0){
                        // Multiplies the amount by 1 + (0.09L² − 0.2L + 0.19). Levels 1, 2 and 3
                        // add 8%, 15% and 40%, so a 10-point hit becomes 10.8, 11.5 or 14.
                        event.setAmount((float) (event.getAmount() + (event.getAmount()*((Math.pow(level,2)*0.09)-(0.2 * level) + 0.19))));
                    }
                }
            }
        }
    }

}
