/*
 * Passes 2 × level to func_70691_i on the attacker and on a living target for each processed hit.
 * func_151368_a drops a player's duplicate call through handled. It then checks that the attacker
 * has no VENOM and no SOMBER leggings before applying the amount to both sides.
 */
package com.github.renvovel.common.enchantments.sword.rare;

import com.github.renvovel.init.EnchantmentInit;
import com.github.renvovel.init.PotionInit;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.EnumEnchantmentType;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.util.ResourceLocation;

public class EnchantmentHealer extends Enchantment {
    /**
     * Static weak set; a member's next call is the second half of the same hit and returns without
     * effect.
     */
    private static final Set<EntityLivingBase> handled = Collections.newSetFromMap(new WeakHashMap<>());

    public EnchantmentHealer() {
        super(Rarity.VERY_RARE, EnumEnchantmentType.WEAPON, new EntityEquipmentSlot[]{EntityEquipmentSlot.MAINHAND});
        this.func_77322_b("healer");
        this.setRegistryName(new ResourceLocation("pitchants:healer"));
        EnchantmentInit.ENCHANTMENTS.add(this);
    }

    public int func_77321_a(int enchantmentLevel) {
        return 20 * enchantmentLevel;
    }

    public int func_77317_b(int enchantmentLevel) {
        return this.func_77321_a(enchantmentLevel) + 10;
    }

    public int func_77325_b() {
        return 3;
    }

    @Override
    public void func_151368_a(EntityLivingBase user, Entity target, int level) {
        // the game walks a player's main hand twice a hit: skip the second call of that hit
        if(handled.remove(user)){
            return;
        }
        if(!user.func_70644_a(PotionInit.VENOM) && EnchantmentHelper.func_77506_a(EnchantmentInit.SOMBER, user.func_184582_a(EntityEquipmentSlot.LEGS)) <= 0) {
            // Level 3 gives 6.0 per side. The attacker's call still runs when the target is not
            // living.
            user.func_70691_i((float) (2 * level));
            if(target instanceof EntityLivingBase){
                ((EntityLivingBase) target).func_70691_i((float) (2 * level));
            }
        }
        // Marking after processing means the duplicate call of this hit does not apply the amount
        // a second time.
        if (user instanceof EntityPlayer && EnchantmentHelper.func_77506_a(this, user.func_184614_ca()) > 0) handled.add(user);
    }
}
