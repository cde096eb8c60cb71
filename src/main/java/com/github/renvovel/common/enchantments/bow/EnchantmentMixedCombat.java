/*
 * A func_76352_a-flagged hit from a player primes that player, and their next hit whose damage
 * type is "player" is raised by 10% per level. onAttack handles every LivingHurtEvent, and the
 * static empowered set carries the primed state between events. Both priming and spending need
 * MIXED_COMBAT on the attacker's main hand, no VENOM, and no SOMBER on the legs.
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
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class EnchantmentMixedCombat extends Enchantment {

    public EnchantmentMixedCombat() {
        super(Rarity.RARE, EnumEnchantmentType.BOW, new EntityEquipmentSlot[] {EntityEquipmentSlot.MAINHAND});
        this.func_77322_b("mixed_combat");
        this.setRegistryName(new ResourceLocation("pitchants:mixed_combat"));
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

    /**
     * Holds attackers primed by a func_76352_a hit. Weak keys drop entities no longer referenced
     * elsewhere, and a mark has no time limit.
     */
    private static final Set<EntityLivingBase> empowered = Collections.newSetFromMap(new WeakHashMap<>());
    @SubscribeEvent
    public void onAttack(LivingHurtEvent event) {
        // Any living attacker passes this check; the player checks below decide which branch runs.
        if(event.getSource().func_76346_g() instanceof EntityLivingBase) {
            EntityLivingBase player = (EntityLivingBase) event.getSource().func_76346_g();
            int level = EnchantmentHelper.func_77506_a(EnchantmentInit.MIXED_COMBAT, player.func_184582_a(EntityEquipmentSlot.MAINHAND));
            if (level > 0 &&
                    !player.func_70644_a(PotionInit.VENOM) &&
                    EnchantmentHelper.func_77506_a(EnchantmentInit.SOMBER, player.func_184582_a(EntityEquipmentSlot.LEGS)) <= 0
            ) {
                if (event.getSource().func_76346_g() instanceof EntityPlayer &&
                        event.getSource().field_76373_n.equals("player")
                ) {
                    if (empowered.contains(player)) {
                        // Adds 10% of the current amount per level, so 8 damage at level 3 becomes
                        // 8 + 8 × 0.3 = 10.4.
                        event.setAmount((float) (event.getAmount() + (event.getAmount() * (0.1 * level))));
                    }
                    // The mark is removed whether or not it was present, so one "player" hit uses
                    // it up. Later hits get no bonus until the player is primed again.
                    empowered.remove(player);
                }
                // This runs after the spend branch, so a source that met both tests would clear
                // the mark and then set it again in the same event.
                if (event.getSource().func_76346_g() instanceof EntityPlayer && event.getSource().func_76352_a()) {
                    // Because this is a set, repeated priming hits count only once, and the bonus
                    // never stacks.
                    empowered.add(player);
                }
            }
        }
    }

}
