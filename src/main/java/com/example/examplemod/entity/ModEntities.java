/*
 * Declares four entity types in one deferred register under the "vongolafamily" namespace, each
 * built by a supplier only when that register fires. `register(IEventBus)` must be called on the
 * event bus before any `RegistryObject.get()` is used. It hooks `ENTITY_TYPES` to that bus and
 * adds an attribute listener for `PLAYER_CLONE`, which reads the registered type.
 */
package com.example.examplemod.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEntities {
    /**
     * Each id is this namespace joined to the path passed to `register`, e.g.
     * "vongolafamily:lightning_storm_bolt".
     */
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "vongolafamily");

    /**
     * The builder chain runs inside the supplier, so the type exists only after registration has
     * fired on the bus passed to `register`.
     */
    public static final RegistryObject<EntityType<LightningStormBoltEntity>> LIGHTNING_STORM_BOLT =
            ENTITY_TYPES.register("lightning_storm_bolt", () ->
                    EntityType.Builder.<LightningStormBoltEntity>m_20704_(LightningStormBoltEntity::new, MobCategory.MISC)
                            .m_20699_(0.5f, 0.5f)
                            .m_20702_(64)
                            .m_20717_(1)
                            .m_20712_("lightning_storm_bolt")
            );

    /**
     * Same builder chain as `LIGHTNING_STORM_BOLT`, but with 0.25f instead of 0.5f for both
     * `m_20699_` arguments.
     */
    public static final RegistryObject<EntityType<StormSunShotEntity>> STORM_SUN_SHOT =
            ENTITY_TYPES.register("storm_sun_shot", () ->
                    EntityType.Builder.<StormSunShotEntity>m_20704_(StormSunShotEntity::new, MobCategory.MISC)
                            .m_20699_(0.25f, 0.25f)
                            .m_20702_(64)
                            .m_20717_(1)
                            .m_20712_("storm_sun_shot")
            );

    // 日暮双円真: thrown Shigure sword (lance-like)
    public static final RegistryObject<EntityType<ThrownShigureSwordEntity>> THROWN_SHIGURE_SWORD =
            ENTITY_TYPES.register("thrown_shigure_sword", () ->
                    EntityType.Builder.<ThrownShigureSwordEntity>m_20704_(ThrownShigureSwordEntity::new, MobCategory.MISC)
                            .m_20699_(0.5f, 0.5f)
                            .m_20702_(8)
                            .m_20717_(1)
                            .m_20712_("thrown_shigure_sword")
            );

    /**
     * `PlayerCloneEntity` extends `LivingEntity`, which is why `register` gives this type an
     * attribute entry.
     */
    public static final RegistryObject<EntityType<PlayerCloneEntity>> PLAYER_CLONE =
            ENTITY_TYPES.register("player_clone", () ->
                    EntityType.Builder.<PlayerCloneEntity>m_20704_(PlayerCloneEntity::new, MobCategory.MISC)
                            .m_20699_(0.6f, 1.8f)
                            .m_20702_(64)
                            .m_20717_(1)
                            .m_20712_("player_clone")
            );

    /**
     * Call once with the bus that delivers registry and `EntityAttributeCreationEvent` events,
     * since both listeners are added to that same bus.
     */
    public static void register(IEventBus eventBus) {
        // Hooks the deferred register up first, so that `PLAYER_CLONE.get()` inside the attribute
        // listener finds a registered type.
        ENTITY_TYPES.register(eventBus);
        // The clone is a living entity, which the game spawns only once its type has attributes.
        eventBus.addListener((EntityAttributeCreationEvent event) ->
                event.put(PLAYER_CLONE.get(), LivingEntity.m_21183_().m_22265_()));
    }
}
