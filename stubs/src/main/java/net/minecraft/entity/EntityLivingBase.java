// Stand-in for Minecraft 1.12.2: a living entity: health, absorption, potion effects, equipment and the damage flow.
package net.minecraft.entity;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.LivingKnockBackEvent;

public abstract class EntityLivingBase extends Entity {
    private float maxHealth = 20.0F;
    private float health = maxHealth;
    private float absorption;
    private final Map<Potion, PotionEffect> effects = new HashMap<>();
    private final Map<EntityEquipmentSlot, ItemStack> equipment = new EnumMap<>(EntityEquipmentSlot.class);
    private DamageSource lastDamageSource;
    public boolean field_82175_bq;

    public EntityLivingBase(World world) {
        super(world);
    }

    // the stand-in's plain way to give an entity another max health (the game uses attributes); it heals to full
    public void setMaxHealth(float maxHealth) {
        this.maxHealth = maxHealth;
        health = maxHealth;
    }

    public ItemStack func_184582_a(EntityEquipmentSlot slot) {
        return equipment.getOrDefault(slot, ItemStack.field_190927_a);
    }

    public void func_184201_a(EntityEquipmentSlot slot, ItemStack stack) {
        equipment.put(slot, stack);
    }

    public ItemStack func_184614_ca() {
        return func_184582_a(EntityEquipmentSlot.MAINHAND);
    }

    public ItemStack func_184592_cb() {
        return func_184582_a(EntityEquipmentSlot.OFFHAND);
    }

    public boolean func_70644_a(Potion potion) {
        return effects.containsKey(potion);
    }

    public void func_70690_d(PotionEffect effect) {
        PotionEffect active = effects.get(effect.func_188419_a());
        if (active == null || effect.func_76458_c() > active.func_76458_c()
                || effect.func_76458_c() == active.func_76458_c() && effect.func_76459_b() > active.func_76459_b()) {
            effects.put(effect.func_188419_a(), effect);
        }
    }

    public PotionEffect func_70660_b(Potion potion) {
        return effects.get(potion);
    }

    public PotionEffect func_184596_c(Potion potion) {
        return effects.remove(potion);
    }

    public void func_184589_d(Potion potion) {
        effects.remove(potion);
    }

    public void func_70691_i(float amount) {
        if (health > 0.0F) {
            func_70606_j(health + amount);
        }
    }

    public float func_110143_aJ() {
        return health;
    }

    public float func_110138_aP() {
        return maxHealth;
    }

    public void func_70606_j(float health) {
        this.health = Math.max(0.0F, Math.min(health, maxHealth));
    }

    public float func_110139_bj() {
        return absorption;
    }

    public void func_110149_m(float amount) {
        absorption = Math.max(0.0F, amount);
    }

    public DamageSource func_189748_bU() {
        // Never expires here; the game clears it 40 ticks after the hit.
        return lastDamageSource;
    }

    public boolean func_184595_k(double x, double y, double z) {
        // Always moves and succeeds here; the game checks for ground and free space and can
        // refuse.
        func_70107_b(x, y, z);
        return true;
    }

    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        if (field_70128_L || health <= 0.0F) {
            return false;
        }
        // Only LivingHurtEvent is posted and only absorption reduces damage; the game also posts
        // LivingAttackEvent and LivingDamageEvent, applies armor and potions, and has
        // invulnerability ticks.
        LivingHurtEvent event = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(event)) {
            return false;
        }
        float damage = event.getAmount();
        if (damage > 0.0F) {
            float absorbed = Math.min(absorption, damage);
            absorption -= absorbed;
            func_70606_j(health - (damage - absorbed));
        }
        Entity attacker = source.func_76346_g();
        if (attacker != null) {
            func_70653_a(attacker, 0.4F, attacker.field_70165_t - field_70165_t, attacker.field_70161_v - field_70161_v);
        }
        if (health <= 0.0F) {
            func_70645_a(source);
        }
        if (damage > 0.0F) {
            lastDamageSource = source;
        }
        return true;
    }

    // knockBack: pushed away from the attacker by the event's strength; a negative strength pulls
    public void func_70653_a(Entity attacker, float strength, double xRatio, double zRatio) {
        LivingKnockBackEvent event = new LivingKnockBackEvent(this, attacker, strength);
        if (MinecraftForge.EVENT_BUS.post(event)) {
            return;
        }
        // Old motion is kept and nothing lifts the entity; the game halves horizontal motion
        // first, adds upward motion on the ground, and can skip the push through knockback
        // resistance.
        double length = Math.sqrt(xRatio * xRatio + zRatio * zRatio);
        if (length > 0.0) {
            field_70159_w -= xRatio / length * event.getStrength();
            field_70179_y -= zRatio / length * event.getStrength();
        }
        field_70160_al = true;
    }

    @Override
    public boolean func_70089_S() {
        return super.func_70089_S() && health > 0.0F;
    }

    // onDeath: as in the game, a killed entity is not isDead until its death animation ends, which nothing here ticks
    public void func_70645_a(DamageSource source) {
        MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source));
    }
}
