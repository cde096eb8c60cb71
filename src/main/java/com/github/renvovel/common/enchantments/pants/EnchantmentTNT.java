/*
 * Legs-slot enchantment with a top level of 3 that drives two event handlers gated the same way:
 * the player's leggings need TNT above level 0, and the player must have no VENOM effect and no
 * SOMBER on those leggings. A kill by such a player adds `level` items with numeric id 46, named
 * with a red formatted "TNT", to their inventory. Placing a BlockTNT while holding a stack with
 * that exact display name removes the block and spawns primed TNT with a 40 tick fuse. After 1.5
 * seconds a background thread queues a server task that deletes the entity and makes a
 * level-scaled explosion in its place.
 */
package com.github.renvovel.common.enchantments.pants;

import com.github.renvovel.init.EnchantmentInit;
import com.github.renvovel.init.PotionInit;

import net.minecraft.block.BlockTNT;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.EnumEnchantmentType;
import net.minecraft.entity.item.EntityTNTPrimed;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.Style;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class EnchantmentTNT extends Enchantment {
    public EnchantmentTNT() {
        super(Rarity.RARE, EnumEnchantmentType.ARMOR_LEGS, new EntityEquipmentSlot[] {EntityEquipmentSlot.LEGS});
        this.func_77322_b("tnt");
        this.setRegistryName(new ResourceLocation("pitchants:tnt"));
        EnchantmentInit.ENCHANTMENTS.add(this);
    }

    /**
     * Minimum enchantability of 20, 40 or 60 for levels 1 to 3; the maximum is 10 higher.
     */
    public int func_77321_a(int enchantmentLevel) {
        return 20 * enchantmentLevel;
    }

    public int func_77317_b(int enchantmentLevel) {
        return this.func_77321_a(enchantmentLevel) + 10;
    }

    public int func_77325_b() {
        return 3;
    }

    @SubscribeEvent
    public void onPlace(BlockEvent.EntityPlaceEvent event) {
        if(event.getEntity() instanceof EntityPlayer) {
            if(event.getPlacedBlock().func_177230_c() instanceof BlockTNT) {
                EntityPlayer entityLiving = (EntityPlayer) event.getEntity();
                int level = EnchantmentHelper.func_77506_a(EnchantmentInit.TNT, entityLiving.func_184582_a(EntityEquipmentSlot.LEGS));
                if(level > 0) {
                    // Compares against the formatted text with its formatting codes, built the
                    // same way as the name set in onDeath, so a plain "TNT" name does not match.
                    if(entityLiving.func_184614_ca().func_82833_r().equals(new TextComponentString("TNT").func_150255_a(new Style().func_150238_a(TextFormatting.RED)).func_150254_d())) {
                        if (!entityLiving.func_70644_a(PotionInit.VENOM)) {
                            if (EnchantmentHelper.func_77506_a(EnchantmentInit.SOMBER,
                                    entityLiving.func_184582_a(EntityEquipmentSlot.LEGS)) <= 0) {
                                BlockTNT tntBlock = (BlockTNT) event.getPlacedBlock().func_177230_c();
                                // The placed block is taken out again through the removal path
                                // with harvest false, so the primed entity takes its spot.
                                tntBlock.removedByPlayer(event.getPlacedBlock(), event.getWorld(), event.getPos(),
                                        entityLiving, false);
                                // The 0.5 offsets put the entity at the block's horizontal centre,
                                // and the player is passed as the placer.
                                EntityTNTPrimed primedTnt = new EntityTNTPrimed(event.getWorld(), event.getPos().func_177958_n() + 0.5F, event.getPos().func_177956_o(), event.getPos().func_177952_p() + 0.5F, entityLiving);
                                // 40 ticks is 2 seconds, longer than the 1.5 second wait below, so
                                // the scheduled task removes the entity before its own fuse runs
                                // out.
                                primedTnt.func_184534_a(40);
                                event.getWorld().func_72838_d(primedTnt);
                                // The wait runs off the server thread so the event handler returns
                                // at once.
                                new Thread(() -> {
                                    try {
                                        Thread.sleep((long) (1000*1.5));
                                        // the world is changed on the server thread only
                                        event.getWorld().func_73046_m().func_152344_a(() -> {
                                            event.getWorld().func_72900_e(primedTnt);
                                            // Strength 0.2 * level + 0.3 gives 0.5, 0.7 and 0.9
                                            // for levels 1 to 3; the exploder is null and the
                                            // final flag is false.
                                            event.getWorld().func_72876_a(null,
                                                    event.getPos().func_177958_n(),
                                                    event.getPos().func_177956_o(),
                                                    event.getPos().func_177952_p(),
                                                    (float) (0.2 * level + 0.3),
                                                    false);
                                        });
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

    @SubscribeEvent
    public void onDeath(LivingDeathEvent event) {
        // Acts only when the damage source's true source (func_76346_g) is a player.
        if(event.getSource().func_76346_g() instanceof EntityPlayer) {
            EntityPlayer entityLiving = (EntityPlayer) event.getSource().func_76346_g();
            int level = EnchantmentHelper.func_77506_a(EnchantmentInit.TNT, entityLiving.func_184582_a(EntityEquipmentSlot.LEGS));
            if(level > 0) {
                if(!entityLiving.func_70644_a(PotionInit.VENOM)) {
                    if(EnchantmentHelper.func_77506_a(EnchantmentInit.SOMBER,
                            entityLiving.func_184582_a(EntityEquipmentSlot.LEGS)) <= 0) {
                        // The stack size equals the enchantment level, 1 to 3 at the normal top
                        // level.
                        ItemStack tnt = new ItemStack(Item.func_150899_d(46), level);
                        // This is the same formatted name that onPlace checks for on the held
                        // stack.
                        tnt.func_151001_c(new TextComponentString("TNT").func_150255_a(new Style().func_150238_a(TextFormatting.RED)).func_150254_d());
                        entityLiving.func_191521_c(tnt);
                    }
                }
            }
        }
    }
}
