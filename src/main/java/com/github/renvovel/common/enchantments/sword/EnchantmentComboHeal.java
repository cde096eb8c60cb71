/*
 * Registers a rare main-hand weapon enchantment and handles damage events. When an EntityLiving is
 * hurt by a source whose func_76346_g is an EntityLivingBase holding this enchantment, that source
 * gets 0.4 per level passed to func_70691_i. The same amount is added to its func_110139_bj value
 * through func_110149_m. The instance adds itself to EnchantmentInit.ENCHANTMENTS on construction.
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
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class EnchantmentComboHeal extends Enchantment{
    public EnchantmentComboHeal() {

        super(Rarity.RARE, EnumEnchantmentType.WEAPON, new EntityEquipmentSlot[]{EntityEquipmentSlot.MAINHAND});
        func_77322_b("combo_heal");
        setRegistryName(new ResourceLocation("pitchants:combo_heal"));

        //Add this enchantment to the enchantments list
        EnchantmentInit.ENCHANTMENTS.add(this);
    }
    @Override
    public int func_77321_a(int enchantmentLevel) {
        // Level 1 gives 20 and level 3 gives 60.
        return 20 * enchantmentLevel;
    }

    @Override
    public int func_77317_b(int enchantmentLevel) {
        // Always 10 above func_77321_a, e.g. 60 + 10 = 70 at level 3.
        return func_77321_a(enchantmentLevel) + 10;
    }

    @Override
    public int func_77325_b() {
        return 3;
    }
    //EVENT HANDLERS
    @SubscribeEvent
    public void onDamage(LivingHurtEvent event){
        // A hurt entity that is only an EntityLivingBase and not an EntityLiving is skipped, as is
        // any source whose func_76346_g is not living.
        if(event.getEntityLiving() instanceof EntityLiving && event.getSource().func_76346_g() instanceof EntityLivingBase) {
            EntityLivingBase source = (EntityLivingBase) event.getSource().func_76346_g();
            ItemStack itemStack = source.func_184582_a(EntityEquipmentSlot.MAINHAND);
            // The level is read from the source's main-hand item, so the hurt entity's gear plays
            // no part.
            int level = EnchantmentHelper.func_77506_a(EnchantmentInit.COMBO_HEAL, itemStack);
            if (level > 0) {
                // VENOM on the source, or any SOMBER level on its leggings, blocks both effects
                // below.
                if(!source.func_70644_a(PotionInit.VENOM) && EnchantmentHelper.func_77506_a(EnchantmentInit.SOMBER,source.func_184582_a(EntityEquipmentSlot.LEGS)) <= 0) {
                    // At level 3 this passes 0.4 * 3, cast to about 1.2f.
                    source.func_70691_i((float) (0.4 * level));
                    // The new value is the current one plus the per-level amount, so repeated hits
                    // keep stacking with no upper bound: 0, then 1.2, then 2.4 at level 3.
                    source.func_110149_m((float) (source.func_110139_bj() + (0.4 * level)));
                }
            }
        }
    }
}
