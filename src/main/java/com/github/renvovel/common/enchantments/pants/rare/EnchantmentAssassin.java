/*
 * Legs-slot enchantment with a top level of 3 that listens for LivingHurtEvent and moves a
 * sneaking wearer behind whoever hurt them. The attacker is the damage source's true source when
 * that is living, or an arrow's field_70250_c. The hurt entity must wear ASSASSIN leggings, be
 * sneaking, be out of the cooldown set, and have neither VENOM nor SOMBER. It is then teleported
 * 2.5 blocks behind the attacker along the attacker's horizontal look direction and one block up,
 * and a sleeper thread ends its cooldown after a level-dependent delay.
 */
package com.github.renvovel.common.enchantments.pants.rare;

import com.github.renvovel.init.EnchantmentInit;
import com.github.renvovel.init.PotionInit;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.EnumEnchantmentType;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class EnchantmentAssassin extends Enchantment {
    /**
     * Wearers whose teleport is on cooldown; a concurrent set because the sleeper thread removes
     * entries.
     */
    private final Set<EntityLivingBase> coolingDown = ConcurrentHashMap.newKeySet();

    public EnchantmentAssassin() {
        super(Rarity.VERY_RARE, EnumEnchantmentType.ARMOR_LEGS, new EntityEquipmentSlot[] {EntityEquipmentSlot.LEGS});
        this.func_77322_b("assassin");
        this.setRegistryName(new ResourceLocation("pitchants:assassin"));
        EnchantmentInit.ENCHANTMENTS.add(this);
    }

    /**
     * Minimum enchantability of 8, 16 or 24 for levels 1 to 3; the maximum is 10 above.
     */
    public int func_77321_a(int enchantmentLevel) {
        return 8 * enchantmentLevel;
    }

    public int func_77317_b(int enchantmentLevel) {
        return this.func_77321_a(enchantmentLevel) + 10;
    }

    public int func_77325_b() {
        return 3;
    }

    @SubscribeEvent
    public void onHurt(LivingHurtEvent event) {
        EntityLivingBase entityLivingBase = null;
        EntityLivingBase attacker = null;
        // Without a source entity there is no attacker to move behind, so nothing happens.
        if(event.getEntityLiving() != null && event.getSource().func_76346_g() != null) {
            // Try to determine the attacker
            if(event.getSource().func_76346_g() instanceof EntityLivingBase) {
                attacker = (EntityLivingBase) event.getSource().func_76346_g();
                entityLivingBase = (EntityLivingBase) event.getEntity();
            }else if(event.getSource().func_76346_g() instanceof EntityArrow) {
                attacker = (EntityLivingBase) ((EntityArrow) event.getSource().func_76346_g()).field_70250_c;
                entityLivingBase = (EntityLivingBase) event.getEntity();
            }
            if(attacker != null) {
                if(entityLivingBase != null) {
                    int level = EnchantmentHelper.func_77506_a(EnchantmentInit.ASSASSIN, entityLivingBase.func_184582_a(EntityEquipmentSlot.LEGS));
                    if(level > 0) {
                        if(!coolingDown.contains(entityLivingBase)) {
                            if(entityLivingBase.func_70093_af()) {
                                if(!entityLivingBase.func_70644_a(PotionInit.VENOM)) {
                                    if(EnchantmentHelper.func_77506_a(EnchantmentInit.SOMBER,
                                            entityLivingBase.func_184582_a(EntityEquipmentSlot.LEGS)) <= 0) {
                                        // entityLivingBase is reassigned above and so is not
                                        // effectively final, so the lambda needs this copy.
                                        EntityLivingBase wearer = entityLivingBase;
                                        // Added before the thread starts, so further hits during
                                        // the delay are ignored.
                                        coolingDown.add(wearer);
                                        // Subtracts 2.5 times the look vector's x and z and
                                        // ignores its y: an attacker at (10, 64, 10) looking along
                                        // +z sends the wearer to (10, 65, 7.5).
                                        entityLivingBase.func_184595_k(attacker.field_70165_t + (-2.5 * attacker.func_70040_Z().field_72450_a),
                                                attacker.field_70163_u + 1,
                                                attacker.field_70161_v + (-2.5 * attacker.func_70040_Z().field_72449_c));
                                        new Thread(() -> {
                                            try {
                                                // Delay in seconds is 2.5*level^2 - 12.5*level + 20,
                                                // which gives 10 at level 1, 5 at level 2 and 5 at
                                                // level 3.
                                                Thread.sleep((long) (1000 * (Math.pow(level, 2) * 2.5 - 12.5 * level + 20)));
                                                coolingDown.remove(wearer);
                                            } catch (InterruptedException e) {
                                                e.printStackTrace();
                                                Thread.currentThread().interrupt();
                                            }
                                        }).start();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
