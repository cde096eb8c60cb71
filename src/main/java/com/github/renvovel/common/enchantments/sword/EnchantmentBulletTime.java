/*
 * Registers a rare main-hand weapon enchantment and handles projectile impacts. When the impact's
 * ray-trace result holds a player in field_72308_g whose main-hand item has this enchantment,
 * func_70691_i is called on that player with 1 plus the level. The instance adds itself to
 * EnchantmentInit.ENCHANTMENTS on construction.
 */
package com.github.renvovel.common.enchantments.sword;

import com.github.renvovel.init.EnchantmentInit;
import com.github.renvovel.init.PotionInit;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.EnumEnchantmentType;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.entity.ProjectileImpactEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class EnchantmentBulletTime extends Enchantment{
    public EnchantmentBulletTime() {

        super(Rarity.RARE, EnumEnchantmentType.WEAPON, new EntityEquipmentSlot[]{EntityEquipmentSlot.MAINHAND});
        func_77322_b("bullet_time");
        setRegistryName(new ResourceLocation("pitchants:bullet_time"));

        //Add this enchantment to the enchantments list
        EnchantmentInit.ENCHANTMENTS.add(this);
    }
    @Override
    public int func_77321_a(int enchantmentLevel) {
        // Grows by 20 per level: level 1 gives 20, level 3 gives 60.
        return 20 * enchantmentLevel;
    }

    @Override
    public int func_77317_b(int enchantmentLevel) {
        // Stays 10 above func_77321_a: level 2 gives 40 + 10 = 50.
        return func_77321_a(enchantmentLevel) + 10;
    }

    @Override
    public int func_77325_b() {
        return 3;
    }
    //EVENT HANDLERS
    @SubscribeEvent
    public void onArrowLand(ProjectileImpactEvent event) {
        if (event.getRayTraceResult().field_72308_g instanceof EntityPlayer) {
            EntityPlayer victim = (EntityPlayer) event.getRayTraceResult().field_72308_g;
            // The level comes from the victim's own main-hand item, not from the projectile; 0
            // means the enchantment is absent.
            int level = EnchantmentHelper.func_77506_a(EnchantmentInit.BULLET_TIME, victim.func_184582_a(EntityEquipmentSlot.MAINHAND));
            if (level > 0) {
                // VENOM on the victim, or any SOMBER level on its leggings, cancels the effect.
                if(!victim.func_70644_a(PotionInit.VENOM) && EnchantmentHelper.func_77506_a(EnchantmentInit.SOMBER,victim.func_184582_a(EntityEquipmentSlot.LEGS))<=0) {
                    // Level 2 passes 1 + 2 = 3.0f.
                    victim.func_70691_i((float) (1 + level));
                }
            }
        }
    }
}
