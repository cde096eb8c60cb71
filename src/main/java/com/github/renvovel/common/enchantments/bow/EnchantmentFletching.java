/*
 * Adds a level-scaled hit of DamageSource.field_76377_j whenever a player's func_76352_a-flagged
 * damage lands on an entity and the player's main-hand stack carries FLETCHING. All the work is in
 * the LivingHurtEvent handler, which has no effect unless it is registered for that event. VENOM
 * on the player or SOMBER on the legs turns it off.
 */
package com.github.renvovel.common.enchantments.bow;

import com.github.renvovel.init.EnchantmentInit;
import com.github.renvovel.init.PotionInit;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.EnumEnchantmentType;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class EnchantmentFletching extends Enchantment {

    public EnchantmentFletching() {
        super(Rarity.RARE, EnumEnchantmentType.BOW, new EntityEquipmentSlot[] {EntityEquipmentSlot.MAINHAND});
        this.func_77322_b("fletching");
        this.setRegistryName(new ResourceLocation("pitchants:fletching"));
        EnchantmentInit.ENCHANTMENTS.add(this);
    }

    @Override
    public int func_77321_a(int enchantmentLevel) {
        return 8 * enchantmentLevel;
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
    public void onAttack(LivingHurtEvent event) {
        if(event.getSource().func_76346_g() instanceof EntityPlayer && event.getSource().func_76352_a()) {
            EntityPlayer player = (EntityPlayer) event.getSource().func_76346_g();
            // The level comes from whatever EnchantmentInit.FLETCHING stack is in the main hand
            // when the hurt event fires.
            int level = EnchantmentHelper.func_77506_a(EnchantmentInit.FLETCHING, player.func_184582_a(EntityEquipmentSlot.MAINHAND));
            if (level > 0 &&
                    !player.func_70644_a(PotionInit.VENOM) &&
                    EnchantmentHelper.func_77506_a(EnchantmentInit.SOMBER, player.func_184582_a(EntityEquipmentSlot.LEGS)) <= 0
                    ) {
                // The bonus is 1.5L² + 0.5L + 5 cast to int: 7, 12 and 20 for levels 1, 2 and 3.
                int calcAmount = (int) (1.5 * Math.pow(level, 2) + 0.5 * level + 5);
                // The damage reaches the hurt entity as its own hit; event.getAmount is not
                // changed.
                event.getEntityLiving().func_70097_a(DamageSource.field_76377_j, calcAmount);
            }
        }
    }
}
