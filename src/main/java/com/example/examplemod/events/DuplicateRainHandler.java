/*
 * Keeps a timed decoy tied to a server player through keys in the player's persistent data. While
 * "vongolafamily_duplicate_active" is true, the tick handler finds the clone entity by its stored
 * UUID and emits particles at the player and the clone. Once world time reaches
 * "vongolafamily_duplicate_end", it clears the flag and calls m_146870_ on the clone. Under the
 * same flag, the hurt handler cancels the hit, makes player and clone trade places and facing, and
 * sets a 20-tick swap lock. Neither handler writes the UUID or the end time; they only read them.
 */
package com.example.examplemod.events;

import java.util.UUID;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "vongolafamily")
public class DuplicateRainHandler {

    // Tick: visuals + expiry of the clone
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        if (!(event.player instanceof ServerPlayer sp)) return;
        // Both the UUID lookup and the particle calls go through the ServerLevel sl, so a player
        // in any other level type is skipped.
        if (!(sp.f_19853_ instanceof ServerLevel sl)) return;

        if (!sp.getPersistentData().m_128471_("vongolafamily_duplicate_active")) return;

        long now = sp.f_19853_.m_46467_();
        long end = sp.getPersistentData().m_128454_("vongolafamily_duplicate_end");

        Entity clone = null;
        if (sp.getPersistentData().m_128403_("vongolafamily_duplicate_uuid")) {
            UUID id = sp.getPersistentData().m_128342_("vongolafamily_duplicate_uuid");
            // The lookup can yield null, for example once the clone is gone; particles then show
            // only at the player, and expiry still clears the flag.
            clone = sl.m_8791_(id);
        }

        // visuals (player + clone)
        sl.m_8767_(ParticleTypes.f_123772_, sp.m_20185_(), sp.m_20186_() + 1.0, sp.m_20189_(), 10, 0.40, 0.50, 0.40, 0.01);
        sl.m_8767_(ParticleTypes.f_123769_, sp.m_20185_(), sp.m_20186_() + 1.0, sp.m_20189_(), 6, 0.35, 0.25, 0.35, 0.01);

        if (clone != null) {
            sl.m_8767_(ParticleTypes.f_123772_, clone.m_20185_(), clone.m_20186_() + 1.0, clone.m_20189_(), 10, 0.40, 0.50, 0.40, 0.01);
            sl.m_8767_(ParticleTypes.f_123769_, clone.m_20185_(), clone.m_20186_() + 1.0, clone.m_20189_(), 6, 0.35, 0.25, 0.35, 0.01);
        }

        // expire
        if (now >= end) {
            if (clone != null) clone.m_146870_();
            sp.getPersistentData().m_128379_("vongolafamily_duplicate_active", false);
        }
    }

    // Swap on hurt: player <-> clone
    @SubscribeEvent
    public static void onPlayerHurt(LivingHurtEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer sp)) return;
        if (!(sp.f_19853_ instanceof ServerLevel sl)) return;

        if (!sp.getPersistentData().m_128471_("vongolafamily_duplicate_active")) return;

        long now = sp.f_19853_.m_46467_();
        long swapLock = sp.getPersistentData().m_128454_("vongolafamily_duplicate_swap_lock");
        // Example: a swap at tick 500 stores 520, so hits from 501 to 519 reach the player
        // normally and a hit at 520 can swap again.
        if (now < swapLock) return;

        if (!sp.getPersistentData().m_128403_("vongolafamily_duplicate_uuid")) return;
        UUID id = sp.getPersistentData().m_128342_("vongolafamily_duplicate_uuid");
        Entity cloneEnt = sl.m_8791_(id);
        // Without a clone, the method returns before the cancel, so the player takes the damage as
        // usual.
        if (cloneEnt == null) return;

        // cancel the hit on the player
        event.setCanceled(true);

        // lock (prevents another swap for 20 ticks)
        sp.getPersistentData().m_128356_("vongolafamily_duplicate_swap_lock", now + 20);

        // swap positions
        Vec3 playerPos = sp.m_20182_();
        // The player's pose is copied before m_8999_ moves the player, because reading it
        // afterwards would return the clone's spot.
        float playerYaw = sp.m_146908_();
        float playerPitch = sp.m_146909_();

        Vec3 clonePos = cloneEnt.m_20182_();
        float cloneYaw = cloneEnt.m_146908_();
        float clonePitch = cloneEnt.m_146909_();

        sp.m_8999_(sl, clonePos.f_82479_, clonePos.f_82480_, clonePos.f_82481_, cloneYaw, clonePitch);
        cloneEnt.m_6021_(playerPos.f_82479_, playerPos.f_82480_, playerPos.f_82481_);
        cloneEnt.m_146922_(playerYaw);
        cloneEnt.m_146926_(playerPitch);

        // Copies the yaw and pitch just set on the clone into f_19859_ and f_19860_, so those
        // fields match the new facing.
        cloneEnt.f_19859_ = cloneEnt.m_146908_();
        cloneEnt.f_19860_ = cloneEnt.m_146909_();

        // swap effects
        sl.m_8767_(ParticleTypes.f_123769_, playerPos.f_82479_, playerPos.f_82480_ + 1.0, playerPos.f_82481_, 35, 0.40, 0.50, 0.40, 0.02);
        sl.m_8767_(ParticleTypes.f_123769_, clonePos.f_82479_, clonePos.f_82480_ + 1.0, clonePos.f_82481_, 35, 0.40, 0.50, 0.40, 0.02);

        // This is read after the move, so the burst appears at the player's new spot, which is the
        // clone's old one.
        sl.m_8767_(ParticleTypes.f_123772_, sp.m_20185_(), sp.m_20186_() + 1.0, sp.m_20189_(), 25, 0.35, 0.45, 0.35, 0.01);

        sl.m_5594_(null, sp.m_20183_(), SoundEvents.f_11852_, SoundSource.PLAYERS, 0.9f, 1.15f);
    }
}
