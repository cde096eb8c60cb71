/*
 * Raises the damage of a hit when the attacker's main-hand item carries this enchantment and the
 * hurt entity stands over the block Blocks.field_150349_c. The constructor registers the
 * enchantment and adds the instance to EnchantmentInit.ENCHANTMENTS. onHurt, marked as an event
 * subscriber, is called for each LivingHurtEvent and rewrites the event's damage amount in place.
 * The bonus is withheld while the attacker has PotionInit.VENOM or wears a legs item enchanted
 * with SOMBER.
 */
package com.github.renvovel.common.enchantments.sword;

import com.github.renvovel.init.EnchantmentInit;
import com.github.renvovel.init.PotionInit;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.EnumEnchantmentType;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class EnchantmentGrasshopper extends Enchantment {

    public EnchantmentGrasshopper() {
        super(Rarity.RARE, EnumEnchantmentType.WEAPON, new EntityEquipmentSlot[] {EntityEquipmentSlot.MAINHAND});
        this.func_77322_b("grasshopper");
        this.setRegistryName(new ResourceLocation("pitchants:grasshopper"));
        EnchantmentInit.ENCHANTMENTS.add(this);
    }

    @Override
    public int func_77321_a(int enchantmentLevel) {
        return 20*enchantmentLevel;
    }

    @Override
    public int func_77317_b(int enchantmentLevel) {
        return func_77321_a(enchantmentLevel) + 10;
    }

    @Override
    public int func_77325_b() {
        return 3;
    }

    @SubscribeEvent
    public void onHurt(LivingHurtEvent event) {

        // Only EntityLiving victims hit by an EntityLivingBase source are handled; any other event
        // keeps its amount.
        if(event.getEntityLiving() instanceof EntityLiving) {
            if(event.getSource().func_76346_g() instanceof EntityLivingBase) {
                EntityLivingBase source = (EntityLivingBase) event.getSource().func_76346_g();
                EntityLivingBase livingBase = event.getEntityLiving();

                // EnchantmentHelper returns 0 when the item lacks the enchantment, which the level
                // check below relies on.
                int level = EnchantmentHelper.func_77506_a(EnchantmentInit.GRASSHOPPER, source.func_184582_a(EntityEquipmentSlot.MAINHAND));

                BlockPos posBelow = livingBase.func_180425_c().func_177977_b();
                // The block state is read before the level check, so this lookup runs on every
                // qualifying hit, even at level 0.
                IBlockState blockStateBelow = livingBase.field_70170_p.func_180495_p(posBelow);

                if(level > 0) {
                    if(Block.func_149680_a(blockStateBelow.func_177230_c(), Blocks.field_150349_c)){
                        if(!source.func_70644_a(PotionInit.VENOM) && EnchantmentHelper.func_77506_a(EnchantmentInit.SOMBER, source.func_184582_a(EntityEquipmentSlot.LEGS)) <=  0) {
                            // Bonus fraction is level²·0.01 + level·0.01 + 0.03. Level 1 adds 5%,
                            // level 2 adds 9% and level 3 adds 15%, so a hit of 10 at level 3
                            // becomes 11.5.
                            event.setAmount((float) (event.getAmount() + event.getAmount() * (Math.pow(level, 2) * 0.01 + 0.01 * level + 0.03)));
                        }
                    }
                }
            }
        }
    }
}
