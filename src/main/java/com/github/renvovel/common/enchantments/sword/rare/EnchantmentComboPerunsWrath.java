/*
 * Counts the qualifying hits of each attacker and, once enough have landed, deals 2 × level
 * TrueDamage to the target and spawns a lightning bolt at its position. func_151368_a first drops
 * the duplicate call of a player's hit through the shared handled set. It then updates hitCount
 * unless the attacker has VENOM or SOMBER leggings. Finally it marks players holding this
 * enchantment so their next call is skipped.
 */
package com.github.renvovel.common.enchantments.sword.rare;

import com.github.renvovel.core.damagesources.TrueDamage;
import com.github.renvovel.init.EnchantmentInit;
import com.github.renvovel.init.PotionInit;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.EnumEnchantmentType;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.effect.EntityLightningBolt;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.util.ResourceLocation;

public class EnchantmentComboPerunsWrath extends Enchantment{
    /**
     * Static and weakly keyed, so entries disappear with their entity; a member means that
     * attacker's next call is the duplicate to drop.
     */
    private static final Set<EntityLivingBase> handled = Collections.newSetFromMap(new WeakHashMap<>());

    /**
     * Per-instance running hit total for each attacker; only the strike resets it to 0.
     */
    private final Map<EntityLivingBase, Integer> hitCount = new WeakHashMap<>();

    public EnchantmentComboPerunsWrath() {
        super(Rarity.VERY_RARE, EnumEnchantmentType.WEAPON, new EntityEquipmentSlot[]{EntityEquipmentSlot.MAINHAND});
        this.func_77322_b("combo_peruns_wrath");
        this.setRegistryName(new ResourceLocation("pitchants:combo_peruns_wrath"));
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
            hitCount.merge(user, 1, Integer::sum);
            // Hits needed are 0.5·L² − 2.5·L + 7, which is 5 at level 1 and 4 at levels 2 and 3.
            int hitReq = (int) (Math.pow(level, 2) * 0.5 - 2.5 * level + 7);
            // Hits made while field_82175_bq is true still raise the count past hitReq, so the
            // strike fires on the first later hit where it is false.
            if(hitCount.get(user) >= hitReq && !user.field_82175_bq) {
                hitCount.put(user, 0);
                target.func_70097_a(TrueDamage.TRUE_DAMAGE, (float) (2 * level));
                // The bolt goes to the target's coordinates after the damage is applied.
                user.field_70170_p.func_72942_c(new EntityLightningBolt(user.field_70170_p, target.field_70165_t, target.field_70163_u, target.field_70161_v, true));
            }
        }
        // Only players whose func_184614_ca item carries this enchantment are marked; other
        // attackers never enter handled, so every one of their calls is counted.
        if (user instanceof EntityPlayer && EnchantmentHelper.func_77506_a(this, user.func_184614_ca()) > 0) handled.add(user);
    }
}
