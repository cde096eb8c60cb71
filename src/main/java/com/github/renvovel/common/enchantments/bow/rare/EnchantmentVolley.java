/*
 * Adds extra arrows to a bow shot. On each ArrowLooseEvent, onArrowLoose spawns level + 1 more
 * arrows from the shooter when the main-hand item carries VOLLEY. It first requires field_72995_K
 * to be false, the shooter to lack the PotionInit.VENOM effect and the legs item to have no SOMBER
 * level. Because EnchantmentSomber puts VENOM on whoever hurts its wearer, hitting a Somber wearer
 * briefly stops the attacker's volleys.
 */
package com.github.renvovel.common.enchantments.bow.rare;

import com.github.renvovel.core.helpers.FindAmmo;
import com.github.renvovel.init.EnchantmentInit;
import com.github.renvovel.init.PotionInit;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.EnumEnchantmentType;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.init.Items;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemArrow;
import net.minecraft.item.ItemBow;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.entity.player.ArrowLooseEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class EnchantmentVolley extends Enchantment {

    public EnchantmentVolley() {

        super(Rarity.VERY_RARE, EnumEnchantmentType.BOW, new EntityEquipmentSlot[] {EntityEquipmentSlot.MAINHAND});

        this.func_77322_b("volley");
        this.setRegistryName(new ResourceLocation("pitchants:volley"));
        // Joining EnchantmentInit.ENCHANTMENTS puts Volley on the list that every dark
        // enchantment's func_77326_a refuses to pair with.
        EnchantmentInit.ENCHANTMENTS.add(this);
    }

    @Override
    public int func_77321_a(int enchantmentLevel) {
        // Grows linearly with level: level 1 gives 10 and level 3 gives 30, and func_77317_b adds
        // 10 on top, giving 20 and 40.
        return 10 * enchantmentLevel;
    }

    @Override
    public int func_77317_b(int enchantmentLevel) {
        return func_77321_a(enchantmentLevel) + 10;
    }

    @Override
    public int func_77325_b() {
        // At this top level the loop in onArrowLoose spawns four arrows.
        return 3;
    }

    @SubscribeEvent
    public void onArrowLoose(ArrowLooseEvent event){

        FindAmmo ammoFinder = new FindAmmo();

        int charge = event.getCharge();
        // Each extra arrow passes this value times 3.0F to func_184547_a, so every arrow in the
        // volley scales with the charge of the shot that raised the event.
        float power = ItemBow.func_185059_b(charge);

        // The main-hand stack decides everything below; a level of 0 leaves the normal shot
        // untouched.
        int level = EnchantmentHelper.func_77506_a(EnchantmentInit.VOLLEY, event.getEntityLiving().func_184582_a(EntityEquipmentSlot.MAINHAND));

        if(level > 0){

            if(!event.getWorld().field_72995_K){

                if(!event.getEntityLiving().func_70644_a(PotionInit.VENOM)){

                    if(EnchantmentHelper.func_77506_a(EnchantmentInit.SOMBER, event.getEntityLiving().func_184582_a(EntityEquipmentSlot.LEGS)) <= 0){

                        // Stops when findAmmo's item is not an ItemArrow, unless func_184812_l_
                        // holds for the player; that case takes the Items.field_151032_g branch
                        // below, so the ItemArrow cast is never reached with a non-arrow item.
                        if(!(ammoFinder.findAmmo(event.getEntityPlayer()).func_77973_b() instanceof ItemArrow)  && !event.getEntityPlayer().func_184812_l_()) return;
                            ItemStack itemArrow = ammoFinder.findAmmo(event.getEntityPlayer());
                            // Fires level + 1 extra arrows
                            for (int i = level + 1; i > 0; i--) {
                                // A new copy is made on each pass, but only its item is used, for
                                // the cast; func_185052_a receives a fresh findAmmo result.
                                ItemStack arrowCopy = itemArrow.func_77946_l();

                                EntityArrow ammoArrow;
                                // This branch builds the arrow from a new ItemArrow and a new
                                // stack, whatever the inventory holds.
                                if (event.getEntityPlayer().func_184812_l_()) ammoArrow = new ItemArrow().func_185052_a(event.getWorld(), new ItemStack(Items.field_151032_g), event.getEntityLiving());
                                else ammoArrow = ((ItemArrow) arrowCopy.func_77973_b()).func_185052_a(event.getWorld(), ammoFinder.findAmmo(event.getEntityPlayer()), event.getEntityLiving());

                                ammoArrow.func_190547_a(event.getEntityLiving(), 1.0F);
                                // the extra arrows use no ammo, so they are not to be picked up
                                ammoArrow.field_70251_a = EntityArrow.PickupStatus.CREATIVE_ONLY;
                                // Example: a shot with power 1.0 passes 3.0F here for every arrow
                                // in the loop.
                                ammoArrow.func_184547_a(event.getEntityLiving(), event.getEntityLiving().field_70125_A, event.getEntityLiving().field_70177_z, 0.0F, power * 3.0F, 4);

                                // Each pass adds a separate new entity, so level 2 spawns three
                                // arrows besides the normal one.
                                event.getWorld().func_72838_d(ammoArrow);
                            }
                    }
                }
            }
        }

    }

}
