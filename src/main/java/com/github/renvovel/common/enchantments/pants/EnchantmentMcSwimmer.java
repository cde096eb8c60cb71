/*
 * Defines a leggings enchantment whose onDamage handler cuts the damage of a LivingHurtEvent by a
 * level-based percentage. It applies only when the hurt entity's func_180799_ab or func_70090_H is
 * true and the damage source's func_76363_c is true. The wearer must also have neither
 * PotionInit.VENOM active nor any EnchantmentInit.SOMBER level on the same leggings.
 */
package com.github.renvovel.common.enchantments.pants;

import com.github.renvovel.init.EnchantmentInit;
import com.github.renvovel.init.PotionInit;

import java.util.Objects;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.EnumEnchantmentType;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class EnchantmentMcSwimmer extends Enchantment {
    public EnchantmentMcSwimmer() {
        super(Enchantment.Rarity.RARE, EnumEnchantmentType.ARMOR_LEGS, new EntityEquipmentSlot[] {EntityEquipmentSlot.LEGS});
        this.func_77322_b("mcswimmer");
        this.setRegistryName(new ResourceLocation("pitchants:mcswimmer"));
        EnchantmentInit.ENCHANTMENTS.add(this);
    }

    /**
     * 20, 40 and 60 for levels 1 to 3; func_77317_b adds 10 for 30, 50 and 70.
     */
    public int func_77321_a(int enchantmentLevel) {
        return 20 * enchantmentLevel;
    }

    public int func_77317_b(int enchantmentLevel) {
        return this.func_77321_a(enchantmentLevel) + 10;
    }

    public int func_77325_b() {
        return 3;
    }

    /**
     * Has effect only once the instance is registered on an event bus.
     */
    @SubscribeEvent
    public void onDamage(LivingHurtEvent event) {
        if (event.getEntityLiving() != null) {
            EntityLivingBase entityLiving = event.getEntityLiving();
            // The level comes from the hurt entity's own leg slot, so the reduction protects the
            // victim, not the damage's source.
            int level = EnchantmentHelper.func_77506_a(EnchantmentInit.MCSWIMMER, entityLiving.func_184582_a(EntityEquipmentSlot.LEGS));
            if ((entityLiving.func_180799_ab() || entityLiving.func_70090_H()) && level > 0 && event.getSource().func_76363_c() && !entityLiving.func_70644_a(PotionInit.VENOM) && EnchantmentHelper.func_77506_a(EnchantmentInit.SOMBER, entityLiving.func_184582_a(EntityEquipmentSlot.LEGS)) <= 0) {
                // 2.5L² + 7.5L + 15 gives 25, 40 and 60 percent for levels 1, 2 and 3; the cast
                // truncates, though these levels already give whole numbers.
                int percent = (int) (2.5 * Math.pow(level, 2) + (7.5 * level) + 15);
                // Equals amount * (100 - percent) / 100 in float arithmetic: 10 damage at level 2
                // becomes (1000 - 400) / 100 = 6.
                event.setAmount((event.getAmount() * 100 - (event.getAmount() * percent)) / 100);
            }
        }
    }

}
