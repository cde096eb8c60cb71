/*
 * Raises the damage a living attacker deals to an EntityLiving victim by how many living entities
 * near the attacker have func_110143_aJ() at or below 12. The LivingHurtEvent handler reads the
 * main-hand level and checks the VENOM and SOMBER gates. It then counts entities in a cube around
 * the attacker and scales the amount by that count and the level. Two instance fields hold the
 * count and loop position; both are reset before each counting pass, so nothing carries between
 * hits.
 */
package com.github.renvovel.common.enchantments.sword;

import com.github.renvovel.init.EnchantmentInit;
import com.github.renvovel.init.PotionInit;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.EnumEnchantmentType;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class EnchantmentShark extends Enchantment {
    /**
     * Count of qualifying nearby entities for the current hit, reset to 0 before each pass.
     */
    private int subSixHealth = 0;
    /**
     * Position in the entity list during counting, reset to 0 before each pass.
     */
    private int index = 0;

    public EnchantmentShark() {
        super(Rarity.RARE, EnumEnchantmentType.WEAPON, new EntityEquipmentSlot[] {EntityEquipmentSlot.MAINHAND});
        this.func_77322_b("shark");
        this.setRegistryName(new ResourceLocation("pitchants:shark"));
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
    public void onDamage(LivingHurtEvent event) {
        if(event.getEntityLiving() instanceof EntityLiving) {
            if(event.getSource().func_76346_g() instanceof EntityLivingBase) {
                EntityLivingBase source = (EntityLivingBase) event.getSource().func_76346_g();
                // The world comes from the victim, while the cube is centred on the attacker's
                // position.
                World world = event.getEntityLiving().func_130014_f_();
                int level = EnchantmentHelper.func_77506_a(EnchantmentInit.SHARK, source.func_184582_a(EntityEquipmentSlot.MAINHAND));

                if(level > 0) {
                    if(!source.func_70644_a(PotionInit.VENOM) && EnchantmentHelper.func_77506_a(EnchantmentInit.SOMBER, source.func_184582_a(EntityEquipmentSlot.LEGS)) <=  0) {
                        // Count living entities within 16 blocks that have at most 12 health
                        AxisAlignedBB bounding = new AxisAlignedBB(source.func_180425_c().func_177958_n() - 16, source.func_180425_c().func_177956_o() - 16, source.func_180425_c().func_177952_p() - 16, source.func_180425_c().func_177958_n() + 16, source.func_180425_c().func_177956_o() + 16, source.func_180425_c().func_177952_p() + 16);
                        subSixHealth = 0;
                        index = 0;
                        // The entity list is fetched again for each size check and each element
                        // read. The attacker lies inside its own cube, so it is counted too when
                        // its value is 12 or less.
                        while (index < world.func_72872_a(EntityLivingBase.class, bounding).size()) {
                            if((world.func_72872_a(EntityLivingBase.class, bounding).get(index)).func_110143_aJ() <= 12.0f) {
                                subSixHealth++;
                            }
                            index++;
                        }
                        // With one entity or fewer in range the count is forced to zero, so a lone
                        // qualifying entity gives no bonus.
                        if (world.func_72872_a(EntityLivingBase.class, bounding).size() <= 1){
                            subSixHealth = 0;
                            index = 0;
                        }
                        // The per-entity factor is level squared times 0.005, plus 0.005 times
                        // level, plus 0.01: 0.02, 0.04 and 0.07 at levels 1 to 3. Three counted
                        // entities at level 2 turn a 10-point hit into 10 plus 10 times 3 times
                        // 0.04, which is 11.2.
                        event.setAmount((float) (event.getAmount() + (event.getAmount() * subSixHealth * (Math.pow(level,2) * 0.005 + 0.005 * level + .01))));
                    }
                }
            }
        }
    }
}
