/*
 * Heals a living attacker by a share of the damage it deals to an EntityLiving victim, through a
 * LivingHurtEvent handler. The share grows with the main-hand level, and the damage amount itself
 * is left unchanged. The amount is read as it stands when this handler runs, so handlers that
 * rewrite it earlier change how much is healed. Healing is skipped under VENOM or with SOMBER on
 * the legs item.
 */
package com.github.renvovel.common.enchantments.sword;

import com.github.renvovel.init.EnchantmentInit;
import com.github.renvovel.init.PotionInit;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.EnumEnchantmentType;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class EnchantmentLifesteal extends Enchantment {

    public EnchantmentLifesteal() {
        super(Rarity.RARE, EnumEnchantmentType.WEAPON, new EntityEquipmentSlot[] { EntityEquipmentSlot.MAINHAND});
        this.func_77322_b("lifesteal");
        this.setRegistryName(new ResourceLocation("pitchants:lifesteal"));
        EnchantmentInit.ENCHANTMENTS.add(this);
    }

    @Override
    public int func_77321_a(int enchantmentLevel) {
        return 20*enchantmentLevel;
    }

    @Override
    public int func_77317_b(int enchantmentLevel) {
        return func_77321_a(enchantmentLevel) + 10;
    }

    @Override
    public int func_77325_b() {
        return 3;
    }

    @SubscribeEvent
    public void onHurt(LivingHurtEvent event) {

        if(event.getEntityLiving() instanceof EntityLiving) {
            if(event.getSource().func_76346_g() instanceof EntityLivingBase) {
                EntityLivingBase source = (EntityLivingBase) event.getSource().func_76346_g();

                // Level 0 means the main-hand item lacks LIFESTEAL, which ends the handler.
                int level = EnchantmentHelper.func_77506_a(EnchantmentInit.LIFESTEAL, source.func_184582_a(EntityEquipmentSlot.MAINHAND));

                if(level > 0) {
                    if(!source.func_70644_a(PotionInit.VENOM) && EnchantmentHelper.func_77506_a(EnchantmentInit.SOMBER, source.func_184582_a(EntityEquipmentSlot.LEGS)) <=  0) {
                        // The share is level squared times 0.005, plus 0.025 times level, plus
                        // 0.01: 0.04, 0.08 and 0.13 at levels 1 to 3, so a 10-point hit at level 3
                        // heals 1.3.
                        source.func_70691_i((float) (event.getAmount() * (Math.pow(level, 2) * 0.005 + level*0.025+0.01)));
                    }
                }
            }
        }
    }
}
