/*
 * Puts a MobEffects.field_76437_t effect on a living target, then blocks the attacker from
 * triggering it again for about two seconds. func_151368_a first checks the static handled toggle,
 * then coolingDown, VENOM and SOMBER. A passing hit adds the user to coolingDown and starts a
 * background thread that removes the user after sleeping. That removal runs off the calling
 * thread, which is why coolingDown is a concurrent set.
 */
package com.github.renvovel.common.enchantments.sword;

import com.github.renvovel.init.EnchantmentInit;
import com.github.renvovel.init.PotionInit;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.EnumEnchantmentType;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ResourceLocation;

public class EnchantmentCrush extends Enchantment{
    private static final Set<EntityLivingBase> handled = Collections.newSetFromMap(new WeakHashMap<>());
    /**
     * Kept per instance and holds users strongly until the timer thread removes them. Being a
     * ConcurrentHashMap key set lets the timer thread and the hook use it at the same time.
     */
    private final Set<EntityLivingBase> coolingDown = ConcurrentHashMap.newKeySet();
    public EnchantmentCrush() {
        super(Rarity.RARE, EnumEnchantmentType.WEAPON, new EntityEquipmentSlot[]{EntityEquipmentSlot.MAINHAND});
        func_77322_b("crush");
        setRegistryName(new ResourceLocation("pitchants:crush"));
        EnchantmentInit.ENCHANTMENTS.add(this);
    }
    @Override
    public int func_77321_a(int enchantmentLevel) {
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

    //EVENT HANDLERS
    @Override
    public void func_151368_a(EntityLivingBase user, Entity target, int level) {
        if(!handled.remove(user)) {
            if (!coolingDown.contains(user) && !user.func_70644_a(PotionInit.VENOM) && EnchantmentHelper.func_77506_a(EnchantmentInit.SOMBER, user.func_184582_a(EntityEquipmentSlot.LEGS)) <= 0) {
                // Added before the effect, so the lockout starts even when the target is not an
                // EntityLivingBase and gets nothing.
                coolingDown.add(user);
                // Duration 7L − L² − 2 gives 4, 8 or 10 for levels 1 to 3. The amplifier L + 3
                // gives 4, 5 or 6.
                if (target instanceof EntityLivingBase) ((EntityLivingBase) target).func_70690_d(new PotionEffect(MobEffects.field_76437_t, (7*level) - (int) (Math.pow(level, 2) * 1.00) - 2, level + 3));
                //Re-arms after two seconds on a separate thread
                new Thread(() -> {
                    try {
                        // Every passing hit starts its own thread, so overlapping lockouts for
                        // different users run independently.
                        Thread.sleep(2000);
                        coolingDown.remove(user);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        // Restores the interrupt flag that catching the exception cleared. On this
                        // path the remove above is not reached.
                        Thread.currentThread().interrupt();
                    }
                }).start();
            }
            // Flags the user even when the hit was locked out or blocked, so the paired call is
            // still dropped.
            if (user instanceof EntityPlayer && EnchantmentHelper.func_77506_a(this, user.func_184614_ca()) > 0) handled.add(user);
        }
    }
}
