/*
 * Reduces the damage amount of a Forge LivingHurtEvent by 2 + 2 × level percent when the hurt
 * entity's LEGS stack carries EnchantmentInit.NEW_DEAL and the source's func_76346_g result is an
 * EntityLivingBase. The constructor adds the instance to RAGE_ENCHANTMENTS.
 */
package com.github.renvovel.common.enchantments.other.rage;

import com.github.renvovel.init.EnchantmentInit;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.EnumEnchantmentType;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import org.jetbrains.annotations.NotNull;

public class EnchantmentNewDeal extends Enchantment {
    public EnchantmentNewDeal() {
        super(Enchantment.Rarity.VERY_RARE, EnumEnchantmentType.ARMOR_LEGS, new EntityEquipmentSlot[] {EntityEquipmentSlot.LEGS});
        this.func_77322_b("new_deal");
        this.setRegistryName(new ResourceLocation("pitchants:new_deal"));
        EnchantmentInit.RAGE_ENCHANTMENTS.add(this);
    }

    @Override
    public int func_77321_a(int enchantmentLevel) {
        // Levels 1 to 3 give 20, 40 and 60 here, and func_77317_b adds 10 to each.
        return 20 * enchantmentLevel;
    }

    @Override
    public int func_77317_b(int enchantmentLevel) {
        return func_77321_a(enchantmentLevel) + 10;
    }

    @Override
    public int func_77325_b() {
        return 3;
    }

    @Override
    protected boolean func_77326_a(@NotNull Enchantment ench) {
        // Refuses general and dark entries; rage entries pass.
        return super.func_77326_a(ench) && (!EnchantmentInit.ENCHANTMENTS.contains(ench) && !EnchantmentInit.DARK_ENCHANTMENTS.contains(ench));
    }

    /**
     * HIGHEST priority runs this before default-priority handlers such as EnchantmentNostalgia's,
     * so their cuts multiply: 10.0 at level 3 becomes 9.2, then 8.28 after a 10 percent cut.
     */
    @SubscribeEvent(priority= EventPriority.HIGHEST)
    public void onDamage(LivingHurtEvent event) {
        // Sources whose func_76346_g result is not an EntityLivingBase, including null, leave the
        // amount untouched.
        if (event.getEntityLiving() != null && event.getSource().func_76346_g() instanceof EntityLivingBase) {
            EntityLivingBase entityLiving = event.getEntityLiving();
            // Reads the NEW_DEAL field rather than this instance, so that field must refer to the
            // registered object.
            int level = EnchantmentHelper.func_77506_a(EnchantmentInit.NEW_DEAL, entityLiving.func_184582_a(EntityEquipmentSlot.LEGS));
            if (level > 0) {
                // Percent is 4, 6 or 8 for levels 1 to 3, in float arithmetic: 10.0 at level 1
                // becomes 10.0 - 0.4 = 9.6.
                event.setAmount(event.getAmount() - event.getAmount() * (2+(level*2)) / 100);
            }
        }
    }

}
