/*
 * Defines a very rare three-level bow enchantment whose LivingKnockBackEvent handler replaces the
 * knockback a player deals with a negative strength scaled by distance. After a trigger, the
 * player is kept in coolingDown and a background thread removes them eight seconds later. Because
 * the handler checks coolingDown first, the effect fires at most once per player in each
 * eight-second window.
 */
package com.github.renvovel.common.enchantments.bow.rare;

import com.github.renvovel.init.EnchantmentInit;
import com.github.renvovel.init.PotionInit;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.EnumEnchantmentType;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.entity.living.LivingKnockBackEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class EnchantmentPullbow extends Enchantment
{
    /**
     * A concurrent set, because the cooldown threads remove entries while the event handler reads
     * and adds them.
     */
    private final Set<EntityLivingBase> coolingDown = ConcurrentHashMap.newKeySet();

    public EnchantmentPullbow()
    {
        super(Enchantment.Rarity.VERY_RARE, EnumEnchantmentType.BOW, new EntityEquipmentSlot[] { EntityEquipmentSlot.MAINHAND });

        this.func_77322_b("pullbow"); //Unlocalized Name
        this.setRegistryName(new ResourceLocation("pitchants:pullbow"));

        // Every construction appends this instance to the shared list.
        EnchantmentInit.ENCHANTMENTS.add(this);
    }

    @Override
    public int func_77321_a(int enchantmentLevel)
    {
        return 10 * enchantmentLevel;
    }

    @Override
    public int func_77317_b(int enchantmentLevel)
    {
        // Only 10 above func_77321_a here, unlike the other two bows, so level 2 gives 30.
        return this.func_77321_a(enchantmentLevel) + 10;
    }

    @Override
    public int func_77325_b()
    {
        return 3;
    }

    @SubscribeEvent
    public void onKnockBack(LivingKnockBackEvent event) {
        if(event.getAttacker() instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer) event.getAttacker();
            int level = EnchantmentHelper.func_77506_a(EnchantmentInit.PULL_BOW, player.func_184582_a(EntityEquipmentSlot.MAINHAND));
            if(!coolingDown.contains(player) && level > 0 && !player.func_70644_a(PotionInit.VENOM) && EnchantmentHelper.func_77506_a(EnchantmentInit.SOMBER, player.func_184582_a(EntityEquipmentSlot.LEGS)) <= 0) {
                // Straight-line distance between the knocked-back entity and the attacker across
                // all three axes.
                float distance = (float) Math.sqrt(Math.pow((event.getEntity().field_70165_t - event.getAttacker().field_70165_t), 2) + Math.pow((event.getEntity().field_70163_u - event.getAttacker().field_70163_u), 2) + Math.pow((event.getEntity().field_70161_v - event.getAttacker().field_70161_v), 2));
                // A negative strength grows with distance; for example, a distance of 10 gives
                // -3.7.
                event.setStrength((float) (-distance*.37));

                // Added before the removal thread starts, so the removal can never run ahead of
                // the add.
                coolingDown.add(player);

                Thread thread = new Thread(() -> {
                    try {
                        Thread.sleep(8000);
                        // Removes the same player object that was added, so that player can
                        // trigger the effect again after eight seconds.
                        coolingDown.remove(player);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        // On interrupt the player stays in coolingDown, and the interrupt flag is
                        // set again.
                        Thread.currentThread().interrupt();
                    }
                });
                thread.start();
            }
        }
    }
}
