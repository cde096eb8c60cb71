/*
 * Gives a player a stack of Items.field_151032_g when an entity they hit last took damage with
 * func_76352_a set; the stack size grows with the enchantment level. The per-hit callback
 * func_151368_a does the work, and the static handled set makes alternate calls for the same user
 * do nothing. No items are given when func_184812_l_ is true for the player, when the user has
 * VENOM, or when SOMBER is on the legs. The cost methods grow by 8 per level.
 */
package com.github.renvovel.common.enchantments.bow;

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
import net.minecraft.init.Enchantments;
import net.minecraft.init.Items;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;

public class EnchantmentBottomlessQuiver extends Enchantment {

    public EnchantmentBottomlessQuiver() {
        super(Rarity.RARE, EnumEnchantmentType.BOW, new EntityEquipmentSlot[]{EntityEquipmentSlot.MAINHAND});
        this.func_77322_b("bottomless_quiver");
        this.setRegistryName(new ResourceLocation("pitchants:bottomless_quiver"));
        EnchantmentInit.ENCHANTMENTS.add(this);
    }

    // the game walks a player's main hand twice a hit: skip the second call of that hit
    private static final Set<EntityLivingBase> handled = Collections.newSetFromMap(new WeakHashMap<>());
    @Override
    public void func_151368_a(EntityLivingBase user, Entity target, int level) {
        // remove both tests and clears the mark, so calls alternate: one runs the body and sets
        // the mark at the end, and the next only clears it. This check comes before any condition,
        // so a marked user is skipped even on a call the other tests would reject.
        if(handled.remove(user)) {
            return;
        }
        if(
                user instanceof EntityPlayer && !((EntityPlayer) user).func_184812_l_() &&
                !user.func_70644_a(PotionInit.VENOM) &&
                EnchantmentHelper.func_77506_a(EnchantmentInit.SOMBER, user.func_184582_a(EntityEquipmentSlot.LEGS)) <= 0
              )
        {
            if (!(target instanceof EntityLivingBase)) {
                return;
            }
            DamageSource lastHit = ((EntityLivingBase) target).func_189748_bU();
            assert lastHit != null;
            if (lastHit.func_76352_a()) {
                ItemStack arrow = new ItemStack(Items.field_151032_g);
                // Count is 1.5L² − 2.5L + 2 cast to int: level 1 gives 1, level 2 gives 6 − 5 + 2
                // = 3, and level 3 gives 13.5 − 7.5 + 2 = 8.
                int arrowCount = (int) (1.5 * Math.pow(level, 2) + -2.5 * level + 2);
                arrow.func_190920_e(arrowCount);
                EntityPlayer player = (EntityPlayer) user;
                player.field_71071_by.func_70441_a(arrow);
            }
        }
        // Marks the user only when it is a player whose func_184614_ca stack holds this
        // enchantment, so the next call is skipped. The mark is set even when no items were given
        // on this call.
        if (user instanceof EntityPlayer && EnchantmentHelper.func_77506_a(this, user.func_184614_ca()) > 0) handled.add(user);
    }

    @Override
    public int func_77321_a(int enchantmentLevel) {
        // Grows by 8 per level, so level 3 gives 24; func_77317_b adds 10 to this.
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

    @Override
    protected boolean func_77326_a(Enchantment ench) {
        // Keeps the superclass rule and also rejects Enchantments.field_185312_x.
        return super.func_77326_a(ench) && ench != Enchantments.field_185312_x;
    }

}
