/*
 * Defines a bow enchantment with levels up to 3 that adds itself to EnchantmentInit.ENCHANTMENTS
 * when constructed. Its arrow-impact handler calls world.func_72876_a at the arrow's position when
 * the arrow's shooter is a player whose main-hand item carries EnchantmentInit.EXPLOSIVE. The
 * level is read from whatever that player holds when the arrow lands, not when it was fired.
 */
package com.github.renvovel.common.enchantments.bow.rare;

import com.github.renvovel.init.EnchantmentInit;
import com.github.renvovel.init.PotionInit;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.EnumEnchantmentType;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.ProjectileImpactEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class EnchantmentExplosive extends Enchantment {
    public EnchantmentExplosive()
    {
        super(Enchantment.Rarity.VERY_RARE, EnumEnchantmentType.BOW, new EntityEquipmentSlot[] { EntityEquipmentSlot.MAINHAND });

        this.func_77322_b("explosive"); //Unlocalized Name
        this.setRegistryName(new ResourceLocation("pitchants:explosive"));

        // Building an instance is what enlists it in the shared collection.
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
        // Always 20 above func_77321_a; for example, level 3 gives 30 + 20 = 50.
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
            // Arrows whose field_70250_c is not a player, null included, end the handler here.
            if(!(arrow.field_70250_c instanceof EntityPlayer))
                return;
            EntityPlayer player = (EntityPlayer) arrow.field_70250_c;

            int level = EnchantmentHelper.func_77506_a(EnchantmentInit.EXPLOSIVE, player.func_184582_a(EntityEquipmentSlot.MAINHAND));

            // Skipped if the shooter has PotionInit.VENOM active, has SOMBER on the legs slot, or
            // world.field_72995_K is true.
            if (level > 0 && !world.field_72995_K && !player.func_70644_a(PotionInit.VENOM) && EnchantmentHelper.func_77506_a(EnchantmentInit.SOMBER, player.func_184582_a(EntityEquipmentSlot.LEGS)) <= 0) {
                // The float argument is level + 1, so level 1 gives 2.0 and level 3 gives 4.0.
                world.func_72876_a(null, arrow.field_70165_t, arrow.field_70163_u, arrow.field_70161_v, (float) (level + 1.0), false);
            }
        }

    }
}
