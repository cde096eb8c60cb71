/*
 * Raises the damage of an attacker whose main-hand item has this enchantment when the victim has a
 * matching item in any of four armor slots. onHurt runs on each LivingHurtEvent. It requires an
 * EntityLiving victim and an EntityLivingBase source, reads the level, and applies the shared
 * VENOM and SOMBER gate. It then compares the HEAD, CHEST, LEGS and FEET items against four Items
 * constants, one per slot. The constructor appends the instance to EnchantmentInit.ENCHANTMENTS.
 */
package com.github.renvovel.common.enchantments.sword;

import com.github.renvovel.init.EnchantmentInit;
import com.github.renvovel.init.PotionInit;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.EnumEnchantmentType;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.Items;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class EnchantmentDiamondStomp extends Enchantment{
    public EnchantmentDiamondStomp() {

        super(Rarity.RARE, EnumEnchantmentType.WEAPON, new EntityEquipmentSlot[]{EntityEquipmentSlot.MAINHAND});

        func_77322_b("diamond_stomp");
        setRegistryName(new ResourceLocation("pitchants:diamond_stomp"));

        //Add this enchantment to the enchantments list
        EnchantmentInit.ENCHANTMENTS.add(this);
    }
    @Override
    public int func_77321_a(int enchantmentLevel) {
        // 20 per level: 20, 40 or 60.
        return 20 * enchantmentLevel;
    }

    @Override
    public int func_77317_b(int enchantmentLevel) {
        // 10 above the method above, for example 30 at level 1.
        return func_77321_a(enchantmentLevel) + 10;
    }

    @Override
    public int func_77325_b() {
        return 3;
    }
    //EVENT HANDLERS
    @SubscribeEvent
    public void onHurt(LivingHurtEvent event){
        if(event.getEntityLiving() instanceof EntityLiving && event.getSource().func_76346_g() instanceof EntityLivingBase){
            EntityLivingBase source = (EntityLivingBase) event.getSource().func_76346_g();
            // Zero means the attacker's main-hand item lacks this enchantment, and the amount
            // stays unchanged.
            int level = EnchantmentHelper.func_77506_a(EnchantmentInit.DIAMOND_STOMP, source.func_184582_a(EntityEquipmentSlot.MAINHAND));
            if(level>0) {
                if(!source.func_70644_a(PotionInit.VENOM) && EnchantmentHelper.func_77506_a(EnchantmentInit.SOMBER,source.func_184582_a(EntityEquipmentSlot.LEGS))<=0) {
                    EntityLivingBase victim = event.getEntityLiving();
                    // One matching slot is enough, and the check stops at the first match. Each
                    // slot is compared only against its own constant, so a matching item in
                    // another slot does not count.
                    if (victim.func_184582_a(EntityEquipmentSlot.HEAD).func_77973_b().equals(Items.field_151161_ac) ||
                            victim.func_184582_a(EntityEquipmentSlot.CHEST).func_77973_b().equals(Items.field_151163_ad) ||
                            victim.func_184582_a(EntityEquipmentSlot.LEGS).func_77973_b().equals(Items.field_151173_ae) ||
                            victim.func_184582_a(EntityEquipmentSlot.FEET).func_77973_b().equals(Items.field_151175_af)) {
                        // Multiplies the amount by 1 + (0.035L² − 0.045L + 0.07), giving 6%, 12%
                        // or 25% extra. A 10-point hit becomes 10.6, 11.2 or 12.5.
                        event.setAmount((float)(event.getAmount()+(event.getAmount()*((0.035 * Math.pow(level,2))-(0.045 * level) + (0.07)))));
                    }
                }
            }
        }

    }

}
