/*
 * Multiplies the damage an attacker deals to EntityLiving victims when its main-hand stack carries
 * BILLIONAIRE, and wears that stack down on every boosted hit. onDamage takes the attacker from
 * the damage source and reads the enchantment level from its main-hand stack. The boost is blocked
 * by VENOM on the attacker, by SOMBER on the attacker's leggings or by NEW_DEAL on the victim's
 * leggings. If none of these apply, it charges durability first and then scales the event amount.
 */
package com.github.renvovel.common.enchantments.sword.rare;

import com.github.renvovel.init.EnchantmentInit;
import com.github.renvovel.init.PotionInit;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.EnumEnchantmentType;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class EnchantmentBillionaire extends Enchantment{
    public EnchantmentBillionaire() {
        super(Rarity.VERY_RARE, EnumEnchantmentType.WEAPON, new EntityEquipmentSlot[]{EntityEquipmentSlot.MAINHAND});
        this.func_77322_b("billionaire");
        this.setRegistryName(new ResourceLocation("pitchants:billionaire"));
        // Every construction appends the instance to EnchantmentInit.ENCHANTMENTS, so building a
        // second instance adds a second entry.
        EnchantmentInit.ENCHANTMENTS.add(this);
    }

    public int func_77321_a(int enchantmentLevel) {
        return 20 * enchantmentLevel;
    }

    public int func_77317_b(int enchantmentLevel) {
        // Always 10 above func_77321_a for the same level, e.g. level 2 gives 40 and 50.
        return this.func_77321_a(enchantmentLevel) + 10;
    }

    public int func_77325_b() {
        return 3;
    }

    @SubscribeEvent
    public void onDamage(LivingHurtEvent event) {
        // Players are EntityLivingBase but not EntityLiving, so hits on them pass through
        // unchanged.
        if(event.getEntityLiving() instanceof EntityLiving) {
            if(event.getSource().func_76346_g() instanceof EntityLivingBase){
                EntityLivingBase source = (EntityLivingBase) event.getSource().func_76346_g();
                ItemStack itemStack = source.func_184582_a(EntityEquipmentSlot.MAINHAND);
                // The level is looked up with EnchantmentInit.BILLIONAIRE, not this, so the boost
                // follows whichever instance that field holds.
                int level = EnchantmentHelper.func_77506_a(EnchantmentInit.BILLIONAIRE, itemStack);
                // All four gates must pass. The durability charge uses integer division, so a
                // stack whose func_77958_k value is under 20 loses nothing, while 1561 costs 78.
                if(level > 0 && !source.func_70644_a(PotionInit.VENOM) && EnchantmentHelper.func_77506_a(EnchantmentInit.SOMBER, source.func_184582_a(EntityEquipmentSlot.LEGS)) <= 0 && EnchantmentHelper.func_77506_a(EnchantmentInit.NEW_DEAL, event.getEntityLiving().func_184582_a(EntityEquipmentSlot.LEGS)) <= 0) {
                    // costs a twentieth of the weapon's durability per boosted hit
                    itemStack.func_77972_a(itemStack.func_77958_k() / 20, source);
                    // The multiplier is -0.005·L² + 0.355·L + 0.98. That gives 1.33 at level 1,
                    // 1.67 at level 2 and 2.0 at level 3, so 6 damage becomes 12 at level 3.
                    event.setAmount((float) (event.getAmount() * (Math.pow(level, 2) * -0.005 + 0.355 * level + 0.98) ));
                }
            }
        }
    }
}
