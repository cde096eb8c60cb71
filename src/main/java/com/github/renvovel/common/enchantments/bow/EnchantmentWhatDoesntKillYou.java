/*
 * Defines a bow enchantment whose func_151368_a calls func_70691_i on the user only when the user
 * is also the target. The amount grows by 0.5 per level. It shares the gate used by the other
 * func_151368_a enchantments here: the target's func_189748_bU check, the user lacking VENOM, and
 * no SOMBER on the legs. A static weak set skips every second qualifying call for a player holding
 * the enchanted item.
 */
package com.github.renvovel.common.enchantments.bow;

import com.github.renvovel.init.EnchantmentInit;
import com.github.renvovel.init.PotionInit;

import java.util.Collections;
import java.util.Objects;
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

public class EnchantmentWhatDoesntKillYou extends Enchantment
{
    public EnchantmentWhatDoesntKillYou() {
        super(Rarity.RARE, EnumEnchantmentType.BOW, new EntityEquipmentSlot[]{EntityEquipmentSlot.MAINHAND});
        func_77322_b("what_doesn't_kill_you");
        setRegistryName(new ResourceLocation("pitchants:what_doesn't_kill_you"));
        EnchantmentInit.ENCHANTMENTS.add(this);
    }

    @Override
    public int func_77321_a(int enchantmentLevel)
    {
        // Level 1 gives 8 and level 3 gives 24.
        return 8 * enchantmentLevel;
    }

    @Override
    public int func_77317_b(int enchantmentLevel)
    {
        // func_77321_a plus 10.
        return this.func_77321_a(enchantmentLevel) + 10;
    }

    @Override
    public int func_77325_b()
    {
        return 3;
    }

    /**
     * A class-wide, weakly keyed set of users to skip on their next call.
     */
    private static final Set<EntityLivingBase> handled = Collections.newSetFromMap(new WeakHashMap<>());

    @Override
    public void func_151368_a(EntityLivingBase user, Entity target, int level)
    {
        // The target must be an EntityLivingBase before the cast. requireNonNull throws if
        // func_189748_bU returns null.
        if(target instanceof EntityLivingBase && Objects.requireNonNull(((EntityLivingBase) target).func_189748_bU()).func_76352_a() && !user.func_70644_a(PotionInit.VENOM) &&
                EnchantmentHelper.func_77506_a(EnchantmentInit.SOMBER, user.func_184582_a(EntityEquipmentSlot.LEGS)) <= 0)
        {
            if(handled.remove(user)) {
                return;
            }

            // Calls where the target differs from the user apply nothing.
            if(user == target)
            {
                // 1.0 + 0.5 × level: level 1 gives 1.5, level 2 gives 2.0, level 3 gives 2.5.
                user.func_70691_i((float)(1.0 + level*0.5));
            }

            // Marking happens whether or not the user was the target. A call against another
            // entity therefore still causes the player's next call, even one on themselves, to be
            // skipped.
            if (user instanceof EntityPlayer && EnchantmentHelper.func_77506_a(this, user.func_184614_ca()) > 0) handled.add(user);
        }
    }
}
