/*
 * Defines a very rare bow enchantment with three levels, which adds itself to
 * EnchantmentInit.ENCHANTMENTS when constructed, and a ProjectileImpactEvent handler for arrows
 * shot by players. The handler reads the level from the shooter's main-hand item. Unless the
 * shooter has VENOM active or SOMBER on the leg item, it spawns a number of chickens near the
 * impact that depends on the level. Each chicken gets its own background thread, which waits one
 * second and then hands a world change at that chicken's position to the server through
 * func_152344_a.
 */
package com.github.renvovel.common.enchantments.bow.rare;

import com.github.renvovel.init.EnchantmentInit;
import com.github.renvovel.init.PotionInit;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.EnumEnchantmentType;
import net.minecraft.entity.passive.EntityChicken;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.ProjectileImpactEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class EnchantmentDevilChicks extends Enchantment
{
    public EnchantmentDevilChicks()
    {
        super(Enchantment.Rarity.VERY_RARE, EnumEnchantmentType.BOW, new EntityEquipmentSlot[] { EntityEquipmentSlot.MAINHAND });

        this.func_77322_b("devil_chicks"); //Unlocalized Name
        this.setRegistryName(new ResourceLocation("pitchants:devil_chicks"));

        // Every construction appends this instance, so building it twice would list it twice.
        EnchantmentInit.ENCHANTMENTS.add(this);
    }

    @Override
    public int func_77321_a(int enchantmentLevel)
    {
        // Rises by 10 per level, giving 10, 20 and 30 for levels 1 to 3.
        return 10 * enchantmentLevel;
    }

    @Override
    public int func_77317_b(int enchantmentLevel)
    {
        // Always 20 above func_77321_a, so level 2 gives 40.
        return this.func_77321_a(enchantmentLevel) + 20;
    }

    @Override
    public int func_77325_b()
    {
        return 3;
    }

    @SubscribeEvent
    public void onImpact(ProjectileImpactEvent event) {
        if(event.getEntity() instanceof EntityArrow) {
            EntityArrow arrow = (EntityArrow) event.getEntity();
            World world = event.getEntity().field_70170_p;
            // Arrows whose field_70250_c is not a player, including null, are ignored, because the
            // level is read from that player's gear.
            if(!(arrow.field_70250_c instanceof EntityPlayer))
                return;
            EntityPlayer entityPlayer = (EntityPlayer) arrow.field_70250_c;

            int level = EnchantmentHelper.func_77506_a(EnchantmentInit.DEVIL_CHICKS, entityPlayer.func_184582_a(EntityEquipmentSlot.MAINHAND));

            // All three checks must pass: a positive level on the main-hand item, no VENOM on the
            // shooter, and no SOMBER level on the leg item.
            if (level > 0 && !entityPlayer.func_70644_a(PotionInit.VENOM) && EnchantmentHelper.func_77506_a(EnchantmentInit.SOMBER, entityPlayer.func_184582_a(EntityEquipmentSlot.LEGS)) <= 0) {
                // Gives 1, 2 and 4 chickens for levels 1, 2 and 3; for example, level 3 is 4.5 -
                // 1.5 + 1 = 4.
                int countdown = (int)((.5 * Math.pow(level, 2)) - (.5 * level) + 1);
                // While world.field_72995_K is true, no chicken spawns and the loop body never
                // runs.
                while (countdown > 0 && !world.field_72995_K) {
                    BlockPos pos = event.getEntity().func_180425_c();
                    EntityChicken devilChick = new EntityChicken(world);
                    devilChick.func_70873_a(-24000);
                    // Each axis gets a random offset in [0, 2) from the impact entity's block
                    // position, so the chicks scatter within a 2 by 2 by 2 box.
                    float dPosX = (float) (pos.func_177958_n() + Math.random() * 2);
                    float dPosY = (float) (pos.func_177956_o() + Math.random() * 2);
                    float dPosZ = (float) (pos.func_177952_p() + Math.random() * 2);
                    devilChick.func_70012_b(dPosX, dPosY, dPosZ, 0, 0);
                    world.func_72838_d(devilChick);
                    // The projectile is passed to func_72900_e on every pass of the loop, not only
                    // the first.
                    if(event.getEntity() != null)
                        world.func_72900_e(event.getEntity());

                    // One thread per chicken, and its lambda captures that chicken, so each
                    // delayed action targets its own chick.
                    Thread thread = new Thread(() -> {
                        try {
                            Thread.sleep(1000);
                            // the world is changed on the server thread only
                            world.func_73046_m().func_152344_a(() -> {
                                world.func_72876_a(null, devilChick.field_70165_t, devilChick.field_70163_u, devilChick.field_70161_v, 1.5f, false);
                                devilChick.func_70606_j(-1);
                            });
                        } catch (InterruptedException e) {
                            // On interrupt the delayed world change is skipped and the thread's
                            // interrupt flag is set again.
                            e.printStackTrace();
                            Thread.currentThread().interrupt();
                        }
                    });
                    thread.start();
                    countdown--;
                }
            }
        }

    }
}
