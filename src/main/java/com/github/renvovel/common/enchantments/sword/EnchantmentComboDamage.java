/*
 * Adds bonus damage on every few qualifying hits by keeping a hit counter for each attacker. The
 * constructor appends the instance to EnchantmentInit.ENCHANTMENTS. On each LivingHurtEvent,
 * onHurt reads the level from the attacker's main-hand item and counts the hit. When the count
 * reaches the level's requirement, it resets the count and raises the event amount. The counts
 * live in this instance's hitCount map, so they only build up when the handler runs on this same
 * instance.
 */
package com.github.renvovel.common.enchantments.sword;

import com.github.renvovel.init.EnchantmentInit;
import com.github.renvovel.init.PotionInit;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.EnumEnchantmentType;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class EnchantmentComboDamage extends Enchantment{
    /**
     * Weak keys let an attacker's count drop once that entity is no longer referenced elsewhere.
     * Each attacker has its own count.
     */
    private final Map<EntityLivingBase, Integer> hitCount = new WeakHashMap<>();
    public EnchantmentComboDamage() {

        super(Rarity.RARE, EnumEnchantmentType.WEAPON, new EntityEquipmentSlot[]{EntityEquipmentSlot.MAINHAND});

        func_77322_b("combo_damage");
        setRegistryName(new ResourceLocation("pitchants:combo_damage"));

        //Add this enchantment to the enchantments list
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
    public void func_151368_a(EntityLivingBase user, Entity target, int level) {}
    @SubscribeEvent
    public void onHurt(LivingHurtEvent event){
        // The victim must be an EntityLiving, which is narrower than the EntityLivingBase required
        // of the attacker.
        if(event.getEntityLiving() instanceof EntityLiving && event.getSource().func_76346_g() instanceof EntityLivingBase){
            EntityLivingBase source = (EntityLivingBase) event.getSource().func_76346_g();
            int level = EnchantmentHelper.func_77506_a(EnchantmentInit.COMBO_DAMAGE, source.func_184582_a(EntityEquipmentSlot.MAINHAND));
            if(level>0) {
                if(!source.func_70644_a(PotionInit.VENOM) && EnchantmentHelper.func_77506_a(EnchantmentInit.SOMBER,source.func_184582_a(EntityEquipmentSlot.LEGS))<=0) {
                    // Hits made under VENOM or with SOMBER on the LEGS item are not counted, so
                    // they neither advance nor reset the combo.
                    hitCount.merge(source, 1, Integer::sum);
                    // Level 1 needs 4 hits (0.5 − 2.5 + 6). Levels 2 and 3 need 3 (for level 3:
                    // 4.5 − 7.5 + 6 = 3).
                    int hitReq = (int) (((0.5) * (Math.pow(level, 2))) - (2.5 * level) + 6);
                    if (hitCount.get(source) >= hitReq) {
                        hitCount.put(source, 0);
                        // The triggering hit is multiplied by 1 + (0.025L² + 0.025L + 0.15),
                        // giving 20%, 30% or 45% extra for levels 1 to 3.
                        event.setAmount((float) (event.getAmount() + (event.getAmount() * (((0.025) * (Math.pow(level, 2)) + (0.025 * level) + 0.15)))));
                    }
                }
            }
        }
    }
}
