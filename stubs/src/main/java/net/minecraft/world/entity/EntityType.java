// Stand-in for Minecraft 1.19.2's EntityType, with the vanilla types the mod or the host's console names.
package net.minecraft.world.entity;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ambient.AmbientCreature;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.WaterAnimal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class EntityType<T extends Entity> {
    public static final EntityType<Player> f_20532_ = vanilla("player", (t, l) -> null, 0.6F, 1.8F, 20, 0.1, 1.0);
    public static final EntityType<ItemEntity> f_20461_ = vanilla("item", (t, l) -> new ItemEntity(t, l), 0.25F, 0.25F, 0, 0, 0);
    public static final EntityType<LightningBolt> f_20465_ = vanilla("lightning_bolt", LightningBolt::new, 0.0F, 0.0F, 0, 0, 0);
    public static final EntityType<Monster> f_20501_ = vanilla("zombie", Monster::new, 0.6F, 1.95F, 20, 0.23, 3.0);
    public static final EntityType<Animal> f_20557_ = vanilla("cow", Animal::new, 0.9F, 1.4F, 10, 0.2, 0);
    public static final EntityType<WaterAnimal> f_20480_ = vanilla("squid", WaterAnimal::new, 0.8F, 0.8F, 10, 0.7, 0);
    public static final EntityType<AmbientCreature> f_20549_ = vanilla("bat", AmbientCreature::new, 0.5F, 0.9F, 6, 0.7, 0);
    public static final EntityType<Mob> f_20492_ = vanilla("villager", Mob::new, 0.6F, 1.95F, 20, 0.5, 0);
    public static final EntityType<Monster> f_20496_ = vanilla("wither", Monster::new, 0.9F, 3.5F, 300, 0.6, 0);
    public static final EntityType<Mob> f_20565_ = vanilla("ender_dragon", Mob::new, 16.0F, 8.0F, 200, 0.7, 0);
    public static final EntityType<Monster> f_217015_ = vanilla("warden", Monster::new, 0.9F, 2.9F, 500, 0.3, 30);

    private final EntityFactory<T> factory;
    public final float width, height;
    /**
     * This is a field here, while the game keeps default attributes outside the type, in
     * DefaultAttributes and Forge's attribute event.
     */
    public AttributeSupplier attributes;

    private EntityType(EntityFactory<T> factory, float width, float height) {
        this.factory = factory;
        this.width = width;
        this.height = height;
    }

    private static <T extends Entity> EntityType<T> vanilla(String name, EntityFactory<T> factory, float w, float h, double health, double speed, double attack) {
        EntityType<T> type = new EntityType<>(factory, w, h);
        if (health > 0) {
            var attributes = AttributeSupplier.m_22244_().m_22268_(Attributes.f_22276_, health).m_22268_(Attributes.f_22279_, speed);
            type.attributes = (attack > 0 ? attributes.m_22268_(Attributes.f_22281_, attack) : attributes).m_22265_();
        }
        ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation(name), type);
        return type;
    }

    public T m_20615_(Level level) { return factory.m_20721_(this, level); }

    /** The game's English name for vanilla types; a mod type without a language file shows its key. */
    public Component m_20676_() {
        ResourceLocation id = ForgeRegistries.ENTITY_TYPES.getKey(this);
        // This returns literal text here, unlike the game, which gives a translatable component of
        // the description id.
        if (!id.m_135827_().equals("minecraft")) return Component.m_237113_("entity." + id.m_135827_() + "." + id.m_135815_());
        StringBuilder name = new StringBuilder();
        for (String word : id.m_135815_().split("_")) name.append(name.isEmpty() ? "" : " ").append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        return Component.m_237113_(name.toString());
    }

    @FunctionalInterface
    public interface EntityFactory<T extends Entity> {
        T m_20721_(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private float width = 0.6F, height = 1.8F;

        private Builder(EntityFactory<T> factory) { this.factory = factory; }

        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory); }

        public Builder<T> m_20699_(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /**
         * The tracking range and update interval are dropped here, as is the category above, while
         * the game keeps them on the built type.
         */
        public Builder<T> m_20702_(int range) { return this; }
        public Builder<T> m_20717_(int interval) { return this; }
        public EntityType<T> m_20712_(String id) { return new EntityType<>(factory, width, height); }
    }
}
