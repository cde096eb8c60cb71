/*
 * Defines a bow enchantment that adds knockback strength on every third qualifying
 * LivingKnockBackEvent per attacker. onKnockBack reads the attacker's PUSH_COMES_TO_SHOVE level
 * from the main-hand slot. It skips attackers for whom func_70644_a(VENOM) is true or who have a
 * SOMBER level on the legs. A static weak map keeps one hit counter per attacker, and the counter
 * resets to 0 each time the bonus fires.
 */
package com.github.renvovel.common.enchantments.bow;

import com.github.renvovel.init.EnchantmentInit;
import com.github.renvovel.init.PotionInit;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.EnumEnchantmentType;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.entity.living.LivingKnockBackEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class EnchantmentPushComesToShove extends Enchantment
{
    public EnchantmentPushComesToShove() {
        super(Rarity.RARE, EnumEnchantmentType.BOW, new EntityEquipmentSlot[]{EntityEquipmentSlot.MAINHAND});
        func_77322_b("push_comes_to_shove");
        setRegistryName(new ResourceLocation("pitchants:push_comes_to_shove"));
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
     * Values stay between 0 and 3. The guard below stops increments at 3, and a count of 3 is
     * reset to 0 in the same call.
     */
    private static final Map<EntityLivingBase, Integer> hitcount = new WeakHashMap<>(); //Separate counter for each attacker

    @SubscribeEvent
    public void onKnockBack(LivingKnockBackEvent event) {

        // A null or non-living attacker fails instanceof, so the event passes through unchanged.
        if (!(event.getAttacker() instanceof EntityLivingBase)) {
            return;
        }

        EntityLivingBase entityLivingBase = (EntityLivingBase) event.getAttacker();

        //If the attacker has the enchantment on their main hand item
        int level = EnchantmentHelper.func_77506_a(EnchantmentInit.PUSH_COMES_TO_SHOVE,
                entityLivingBase.func_184582_a(EntityEquipmentSlot.MAINHAND));
        // Events without the enchantment neither count nor reset the counter.
        if(level > 0) {
            if(!entityLivingBase.func_70644_a(PotionInit.VENOM)) {
                // Blocked hits do not advance the count, so the three counted hits need not be
                // consecutive events.
                if (EnchantmentHelper.func_77506_a(EnchantmentInit.SOMBER,
                        entityLivingBase.func_184582_a(EntityEquipmentSlot.LEGS)) <= 0) {
                    //Increment hitcount
                    if(hitcount.getOrDefault(entityLivingBase, 0) < 3) {
                        // merge stores 1 for an absent key, so the following get never returns
                        // null.
                        hitcount.merge(entityLivingBase, 1, Integer::sum);
                    }

                    //Happens on the 3rd hit
                    if(hitcount.get(entityLivingBase) >= 3) {
                        //Reset hitcount
                        hitcount.put(entityLivingBase, 0);

                        //Extra knockback strength
                        double amountToAdd = -0.6 * Math.pow(level, 2) + 4.2 * level - 3;

                        // amountToAdd = −0.6 × level² + 4.2 × level − 3: level 1 adds 0.6, level 2
                        // adds 3.0, level 3 adds 4.2. Only the event's own strength is changed.
                        event.setStrength((float) (event.getStrength() + amountToAdd));
                    }
                }
            }

        }
    }
}
