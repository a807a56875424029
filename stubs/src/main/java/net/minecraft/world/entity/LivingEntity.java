// Stand-in for Minecraft 1.19.2's LivingEntity: health, hurt (with Forge's events) and death, effects, attributes, item use, line of sight.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.loot.LootModifierManager;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class LivingEntity extends Entity {
    private static final UUID BASE_ATTACK_DAMAGE_UUID = UUID.fromString("CB3F55D3-645C-4F38-A497-9C13A33DB5CF");
    private final AttributeMap attributes;
    private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private float health, lastHurt;
    private int deathTime;
    private ItemStack useItem = ItemStack.f_41583_, weaponApplied = ItemStack.f_41583_;
    private InteractionHand usedHand = InteractionHand.MAIN_HAND;
    private int useItemRemaining;
    protected Player f_20888_;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        if (type.attributes == null) throw new IllegalStateException("Entity " + ForgeRegistries.ENTITY_TYPES.getKey(type) + " has no attributes");
        attributes = new AttributeMap(type.attributes);
        health = m_21233_();
    }

    public static AttributeSupplier.Builder m_21183_() {
        return AttributeSupplier.m_22244_().m_22266_(Attributes.f_22276_).m_22266_(Attributes.f_22279_);
    }

    public abstract Iterable<ItemStack> m_6168_();
    public abstract ItemStack m_6844_(EquipmentSlot slot);
    public abstract void m_8061_(EquipmentSlot slot, ItemStack stack);
    public abstract HumanoidArm m_5737_();

    public MobType m_6336_() { return MobType.f_21640_; }
    public ItemStack m_21205_() { return m_6844_(EquipmentSlot.MAINHAND); }
    public ItemStack m_21120_(InteractionHand hand) { return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND); }
    public void m_21008_(InteractionHand hand, ItemStack stack) { m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack); }

    public AttributeMap m_21204_() { return attributes; }
    public AttributeInstance m_21051_(Attribute attribute) { return attributes.m_22146_(attribute); }
    public double m_21133_(Attribute attribute) { return m_21051_(attribute).m_22135_(); }
    public float m_21223_() { return health; }
    public float m_21233_() { return (float) m_21133_(Attributes.f_22276_); }
    public void m_21153_(float value) { health = Math.max(0, Math.min(value, m_21233_())); }
    @Override public boolean m_6084_() { return super.m_6084_() && health > 0; }
    @Override public boolean m_6087_() { return !m_213877_(); }
    @Override public boolean m_6094_() { return m_6084_(); }

    public Map<MobEffect, MobEffectInstance> m_21221_() { return activeEffects; }
    public boolean m_21023_(MobEffect effect) { return activeEffects.containsKey(effect); }
    public boolean m_7292_(MobEffectInstance instance) {
        MobEffect effect = instance.m_19544_();
        MobEffectInstance old = activeEffects.putIfAbsent(effect, instance);
        if (old != null) {
            effect.m_6386_(this, attributes, old.m_19564_());
            old.update(instance);
        }
        effect.m_6385_(this, attributes, activeEffects.get(effect).m_19564_());
        // This is always true here, while the game returns false when the effect can't apply or an
        // existing one is not improved.
        return true;
    }
    public boolean m_21195_(MobEffect effect) {
        MobEffectInstance removed = activeEffects.remove(effect);
        if (removed != null) effect.m_6386_(this, attributes, removed.m_19564_());
        return removed != null;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Forge's LivingAttackEvent is not posted here, unlike the game, which posts it first and
        // stops on cancel.
        if (f_19853_.f_46443_ || !m_6084_()) return false;
        if (source.m_7639_() instanceof Player player) f_20888_ = player;
        if (f_19802_ > 10) {
            if (amount <= lastHurt) return false;
            m_6475_(source, amount - lastHurt);
        } else {
            f_19802_ = 20;
            m_6475_(source, amount);
        }
        lastHurt = amount;
        if (health <= 0) m_6667_(source);
        return true;
    }

    protected void m_6475_(DamageSource source, float amount) {
        LivingHurtEvent event = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(event) || event.getAmount() <= 0) return;
        // Armor, effects, absorption and Forge's LivingDamageEvent are skipped here, while the
        // game applies them after the hurt event.
        m_21153_(health - event.getAmount());
    }

    public void m_6667_(DamageSource source) {
        if (!MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source))) m_6668_(source);
    }

    protected void m_6668_(DamageSource source) {
        // Loot here is only what Forge's global loot modifiers add to an empty list, while the
        // game rolls the entity's loot table first and posts LivingDropsEvent.
        ObjectArrayList<ItemStack> loot = LootModifierManager.apply(new ObjectArrayList<>(), new LootContext(f_19853_.f_46441_, f_20888_));
        loot.forEach(this::m_19983_);
    }

    public boolean m_142582_(Entity target) {
        Vec3 from = m_20299_(1.0F), to = target.m_20299_(1.0F);
        return target.f_19853_ == f_19853_ && from.m_82554_(to) <= 128 && f_19853_.clip(from, to) == null;
    }

    public void m_6672_(InteractionHand hand) {
        useItem = m_21120_(hand);
        usedHand = hand;
        useItemRemaining = useItem.m_41779_();
    }
    public boolean m_6117_() { return !useItem.m_41619_(); }
    public void m_5810_() {
        ItemStack stack = useItem;
        useItem = ItemStack.f_41583_;
        stack.m_41674_(f_19853_, this, useItemRemaining);
    }
    public ItemStack m_5584_(Level level, ItemStack stack) {
        stack.m_41774_(1);
        return stack;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (health <= 0) {
            if (++deathTime >= 20) m_146870_();
            return;
        }
        for (MobEffectInstance instance : new ArrayList<>(activeEffects.values()))
            if (!instance.tick(this) && activeEffects.get(instance.m_19544_()) == instance) m_21195_(instance.m_19544_());
        if (f_19802_ > 0) f_19802_--;
        applyWeaponModifier();
        if (m_6117_() && --useItemRemaining == 0) {
            ItemStack result = useItem.m_41671_(f_19853_, this);
            useItem = ItemStack.f_41583_;
            m_21008_(usedHand, result);
        }
        travel();
    }

    /** The held sword's attack bonus, as the game applies the main hand's attribute modifiers. */
    private void applyWeaponModifier() {
        AttributeInstance attack = m_21051_(Attributes.f_22281_);
        ItemStack weapon = m_21205_();
        // Only a sword's main-hand bonus is applied here, while the game applies every equipped
        // item's attribute modifiers, armor included.
        if (attack == null || weapon.m_41720_() == weaponApplied.m_41720_()) return;
        weaponApplied = weapon;
        attack.m_22120_(BASE_ATTACK_DAMAGE_UUID);
        if (weapon.m_41720_() instanceof SwordItem sword)
            attack.m_22118_(new AttributeModifier(BASE_ATTACK_DAMAGE_UUID, "Weapon modifier", sword.m_43299_(), AttributeModifier.Operation.ADDITION));
    }

    protected boolean isFlying() { return false; }

    private void travel() {
        m_6478_(MoverType.SELF, m_20184_());
        Vec3 m = m_20184_();
        // 0.546 is ordinary ground friction 0.6 times 0.91, while the game reads each block's
        // friction, so ice slides further.
        double drag = f_19861_ ? 0.546 : 0.91;
        m_20334_(m.f_82479_ * drag, (m_20068_() || isFlying() ? m.f_82480_ : m.f_82480_ - 0.08) * 0.98, m.f_82481_ * drag);
    }

    @Override
    protected void m_8097_() {}

    @Override
    protected void m_7380_(CompoundTag tag) {
        tag.m_128350_("Health", health);
        // Effects are saved here as a compound keyed by registry name, while the game writes a
        // list of effect tags with numeric ids.
        CompoundTag effects = new CompoundTag();
        activeEffects.forEach((effect, instance) -> {
            CompoundTag e = new CompoundTag();
            e.m_128405_("Duration", instance.m_19557_());
            e.m_128405_("Amplifier", instance.m_19564_());
            effects.m_128365_(ForgeRegistries.MOB_EFFECTS.getKey(effect).toString(), e);
        });
        tag.m_128365_("ActiveEffects", effects);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        CompoundTag effects = tag.m_128469_("ActiveEffects");
        for (String id : effects.m_128431_()) {
            CompoundTag e = effects.m_128469_(id);
            m_7292_(new MobEffectInstance(ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation(id)), e.m_128451_("Duration"), e.m_128451_("Amplifier")));
        }
        health = tag.m_128457_("Health");
    }
}
