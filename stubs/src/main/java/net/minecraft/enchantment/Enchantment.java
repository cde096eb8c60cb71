// Stand-in for Minecraft 1.12.2: an enchantment, with the hooks the game calls when its user hits or is hurt.
package net.minecraft.enchantment;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraftforge.registries.IForgeRegistryEntry;

public abstract class Enchantment extends IForgeRegistryEntry.Impl<Enchantment> {
    private final Rarity rarity;
    private final EnumEnchantmentType type;
    private final EntityEquipmentSlot[] slots;
    protected String field_77350_z;

    protected Enchantment(Rarity rarity, EnumEnchantmentType type, EntityEquipmentSlot[] slots) {
        this.rarity = rarity;
        this.type = type;
        this.slots = slots;
    }

    public Enchantment func_77322_b(String name) {
        field_77350_z = "enchantment." + name;
        return this;
    }

    public String func_77320_a() {
        return field_77350_z;
    }

    public int func_77321_a(int level) {
        return 1 + level * 10;
    }

    public int func_77317_b(int level) {
        return func_77321_a(level) + 5;
    }

    public int func_77325_b() {
        return 1;
    }

    protected boolean func_77326_a(Enchantment other) {
        return this != other;
    }

    public final boolean func_191560_c(Enchantment other) {
        return func_77326_a(other) && other.func_77326_a(this);
    }

    public void func_151368_a(EntityLivingBase user, Entity target, int level) {
    }

    public void func_151367_b(EntityLivingBase user, Entity attacker, int level) {
    }

    /**
     * The game gives each rarity a weight (10, 5, 2, 1); here they carry none.
     */
    public enum Rarity {
        COMMON, UNCOMMON, RARE, VERY_RARE
    }
}
