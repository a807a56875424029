/*
 * Keeps a per-player Hyper Will level and XP in persistent data, carries flame data and progress
 * across death, and runs server-side effects tied to the Hyper Will mode effect. XP comes from two
 * sources: each second spent in the mode, and each kill made while in it. Both go through
 * addHyperXP, which applies level-ups and then resyncs the client. The player tick also revokes
 * sky flight once any of its requirements lapses, and a second tick handler fires the X-Burner
 * beam when its persistent flag is set. Login and respawn push both flame and Hyper Will state so
 * the client starts in step with the server.
 */
package com.example.examplemod.events;

import com.example.examplemod.capability.FlameCapability;
import com.example.examplemod.capability.FlameProvider;
import com.example.examplemod.effect.ModEffects;
import com.example.examplemod.item.ModItems;
import com.example.examplemod.networking.ModMessages;
import com.example.examplemod.networking.packet.SyncFlameDataS2CPacket;
import com.example.examplemod.networking.packet.SyncHyperWillDataS2CPacket;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ambient.AmbientCreature;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.WaterAnimal;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import top.theillusivec4.curios.api.CuriosApi;

@Mod.EventBusSubscriber(modid = "vongolafamily")
public class PlayerEvents {

    /**
     * Persistent-data keys; a player who has never gained XP reads 0 for both, so they start at
     * level 0 with 0 XP.
     */
    public static final String HW_LEVEL = "vongolafamily_hyper_level";
    public static final String HW_XP    = "vongolafamily_hyper_xp";
    private static final int HW_XP_PER_SECOND = 1;

    /**
     * The cost of the next level grows by 50 per level: level 0 needs 100, level 1 needs 150 and
     * level 4 needs 300.
     */
    public static int xpNeededForNextLevel(int level) {
        return 100 + level * 50;
    }

    /**
     * Both values are read fresh from persistent data, so a call made after any change sends the
     * current state, with the requirement computed here and sent alongside them.
     */
    public static void syncHyperWillToClient(ServerPlayer sp) {
        int level = sp.getPersistentData().m_128451_(HW_LEVEL);
        int xp    = sp.getPersistentData().m_128451_(HW_XP);
        int need  = xpNeededForNextLevel(level);

        // store a copy of the level under a second key
        sp.getPersistentData().m_128405_("vongolafamily_hyper_will_level", level);

        // send to client
        ModMessages.sendToPlayer(new SyncHyperWillDataS2CPacket(level, xp, need), sp);
    }

    /**
     * Adds XP and carries the surplus through as many level-ups as it covers. Example: level 0
     * with 90 XP gaining 30 has 120, pays 100 for level 1 and keeps 20, which is below the 150
     * needed next. A non-negative amount keeps XP in range. The client is synced on every call,
     * but the chat message is sent only when showMessage is set.
     */
    private static void addHyperXP(ServerPlayer sp, int amount, boolean showMessage, String reason) {
        int level = sp.getPersistentData().m_128451_(HW_LEVEL);
        int xp    = sp.getPersistentData().m_128451_(HW_XP);

        xp += amount;

        boolean leveledUp = false;
        while (xp >= xpNeededForNextLevel(level)) {
            xp -= xpNeededForNextLevel(level);
            level++;
            leveledUp = true;
        }

        sp.getPersistentData().m_128405_(HW_LEVEL, level);
        sp.getPersistentData().m_128405_(HW_XP, xp);

        syncHyperWillToClient(sp);

        if (showMessage) {
            sp.m_213846_(Component.m_237113_("[Hyper Will] +" + amount + " XP (" + reason + ") | Level: "
                    + level + " | XP: " + xp + "/" + xpNeededForNextLevel(level)
                    + (leveledUp ? "  <LEVEL UP!>" : "")));
        }
    }

    /**
     * Checks run in order and the first match wins, so the three named types are tested before the
     * broad class checks. An entity that is both an animal and an enemy gets 1, and anything
     * matching no case, such as a player, gets 3.
     */
    private static int getKillXP(LivingEntity killed) {
        EntityType<?> type = killed.m_6095_();

        // Bosses & big prizes
        if (type == EntityType.f_20496_ || type == EntityType.f_20565_) return 30;
        if (type == EntityType.f_217015_) return 50;

        // Passive / neutral
        if (killed instanceof Animal || killed instanceof WaterAnimal || killed instanceof AmbientCreature)
            return 1;

        // Hostiles
        if (killed instanceof Monster || killed instanceof Enemy)
            return 5;

        // Default fallback
        return 3;
    }

    @SubscribeEvent
    public static void onAttachCapabilitiesPlayer(AttachCapabilitiesEvent<Entity> event) {
        // Only players get flame data, and the presence check keeps a second provider off an
        // entity that already has one.
        if (!(event.getObject() instanceof Player)) return;
        if (event.getObject().getCapability(FlameCapability.FLAME_CAPABILITY).isPresent()) return;

        event.addCapability(
                new ResourceLocation("vongolafamily", "flame_data"),
                new FlameProvider()
        );
    }

    @SubscribeEvent
    public static void onPlayerCloned(PlayerEvent.Clone event) {
        // Flame data and the Hyper Will level and XP are carried over only on death. The original's
        // capabilities are revived just long enough to copy from them and are invalidated again
        // afterwards.
        if (!event.isWasDeath()) return;

        // The game does not carry top-level persistent data over death, so the progress is copied.
        CompoundTag oldPersistent = event.getOriginal().getPersistentData();
        // Missing keys read as 0, so an original with no progress copies zeros.
        event.getEntity().getPersistentData().m_128405_(HW_LEVEL, oldPersistent.m_128451_(HW_LEVEL));
        event.getEntity().getPersistentData().m_128405_(HW_XP, oldPersistent.m_128451_(HW_XP));

        // The death has already invalidated the original's capabilities, so without this revive
        // getCapability would come back empty and no flame data would be copied.
        event.getOriginal().reviveCaps();
        event.getOriginal().getCapability(FlameCapability.FLAME_CAPABILITY).ifPresent(oldData ->
                event.getEntity().getCapability(FlameCapability.FLAME_CAPABILITY).ifPresent(newData -> {
                    newData.copyFrom(oldData);
                })
        );
        event.getOriginal().invalidateCaps();
    }

    @SubscribeEvent
    public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer sp)) return;

        // If the capability is absent the lambda doesn't run and no flame packet goes out, but
        // Hyper Will is still synced.
        sp.getCapability(FlameCapability.FLAME_CAPABILITY).ifPresent(flame -> {
            ModMessages.sendToPlayer(
                    new SyncFlameDataS2CPacket(flame.getFlameType(), flame.getParticleTimer()),
                    sp
            );
        });

        syncHyperWillToClient(sp);
    }

    @SubscribeEvent
    public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer sp)) return;

        // Same pair of syncs as on login, so after a death the client sees the data onPlayerCloned
        // copied.
        sp.getCapability(FlameCapability.FLAME_CAPABILITY).ifPresent(flame -> {
            ModMessages.sendToPlayer(
                    new SyncFlameDataS2CPacket(flame.getFlameType(), flame.getParticleTimer()),
                    sp
            );
        });

        syncHyperWillToClient(sp);
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Runs once per tick, at END, and only on the server side, so XP and flight checks are not
        // doubled.
        if (event.phase != TickEvent.Phase.END) return;
        if (event.player.f_19853_.f_46443_) return;

        if (!(event.player instanceof ServerPlayer sp)) return;

        // Tick Hyper Will XP over time while active (1-second interval)
        boolean hyperWill = sp.m_21023_(ModEffects.HYPER_WILL_MODE.get());
        // A tick count divisible by 20 gives one grant per second, so a level 0 player needs 100
        // seconds in the mode to reach level 1.
        if (hyperWill && sp.f_19797_ % 20 == 0) {
            addHyperXP(sp, HW_XP_PER_SECOND, false, "time");
        }

        // Sky: flight requires Sky flame + gloves + Sky ring + Hyper Will + manual enable.
        boolean enabledByMod = sp.getPersistentData().m_128471_("vongolafamily_sky_flight_enabled");
        // Players who have not turned flight on skip the curio and capability lookups; the XP step
        // above has already run for them.
        if (!enabledByMod) return;

        boolean gloves = CuriosApi.getCuriosHelper()
                .findFirstCurio(sp, ModItems.VONGOLA_GLOVES.get())
                .isPresent();

        boolean skyRing = CuriosApi.getCuriosHelper()
                .findFirstCurio(sp, ModItems.SKY_VONGOLA_RING.get())
                .isPresent();

        // A missing capability or a null flame type counts as no Sky flame, because
        // equalsIgnoreCase returns false for null.
        boolean skyFlame = sp.getCapability(FlameCapability.FLAME_CAPABILITY)
                .map(f -> "Sky".equalsIgnoreCase(f.getFlameType()))
                .orElse(false);

        // Losing any one of the four requirements revokes flight. Clearing the enable flag as well
        // means this block runs once, and flight does not return with the requirements until the
        // flag is set again.
        if (!gloves || !skyRing || !skyFlame || !hyperWill) {
            // Disable + clear server flags
            sp.m_150110_().f_35935_ = false;
            sp.m_150110_().f_35936_ = false;
            sp.m_6885_();
            sp.getPersistentData().m_128379_("vongolafamily_sky_flight_enabled", false);
        }
    }

    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        if (event.getEntity().f_19853_.f_46443_) return;
        // XP goes only to a server player named as the source's attacker, and only while that
        // player has the mode effect.
        if (!(event.getSource().m_7639_() instanceof ServerPlayer sp)) return;

        if (!sp.m_21023_(ModEffects.HYPER_WILL_MODE.get())) return;

        LivingEntity killed = event.getEntity();
        int xp = getKillXP(killed);
        addHyperXP(sp, xp, true, killed.m_7755_().getString());
    }

    @SubscribeEvent
    public static void onXBurnerServerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        if (!(event.player instanceof ServerPlayer sp)) return;

        // StopXBurnerChargePacket sets this flag on release, so the beam fires once, on the next tick.
        if (!sp.getPersistentData().m_128471_("vongolafamily_xburner_fire")) return;
        // The flag is cleared before firing, so each time it is set produces exactly one beam.
        sp.getPersistentData().m_128379_("vongolafamily_xburner_fire", false);
        fireXBurner(sp);
    }

    @SubscribeEvent
    public static void onHyperWillDamageBoost(LivingHurtEvent event) {
        if (event.getEntity().f_19853_.f_46443_) return;
        if (!(event.getSource().m_7639_() instanceof ServerPlayer sp)) return;

        if (!sp.m_21023_(ModEffects.HYPER_WILL_MODE.get())) return;

        int level = sp.getPersistentData().m_128451_(HW_LEVEL);
        // Adds a flat quarter point per level to the hit: at level 4 a 6.0 hit becomes 7.0, and
        // level 0 adds nothing.
        float bonus = level * 0.25f;
        event.setAmount(event.getAmount() + bonus);
    }

    /**
     * Walks a straight beam from 0.6 ahead of the eye along the look direction, up to 37 points
     * 0.5 apart over 18 blocks, drawing particles at each point. At the first point that breaks a
     * block it stops; at other points it damages and pushes living entities nearby.
     */
    private static void fireXBurner(ServerPlayer sp) {
        ServerLevel level = (ServerLevel) sp.f_19853_;

        Vec3 start = sp.m_20299_(1.0f)
                .m_82549_(sp.m_20154_().m_82541_().m_82490_(0.6));
        Vec3 look = sp.m_20154_().m_82541_();

        final double range = 18.0;
        final double step = 0.5;
        final double hitRadius = 0.8;
        final float damage = 4.0f;

        for (double d = 0; d <= range; d += step) {
            Vec3 p = start.m_82549_(look.m_82490_(d));

            level.m_8767_(ParticleTypes.f_123744_,
                    p.f_82479_, p.f_82480_, p.f_82481_, 20, 0.10, 0.10, 0.10, 0.02);
            level.m_8767_(ParticleTypes.f_123755_,
                    p.f_82479_, p.f_82480_, p.f_82481_, 6, 0.08, 0.08, 0.08, 0.005);

            // Mine blocks around the current point (at most 2 per slice)
            int brokenThisSlice = 0;
            // With r at 0 the loops visit only the centre block. At r 1 they cover a 3x3x3 cube,
            // and after two breaks, pushing all three indices past r ends every loop.
            int r = 0; // set 1 for bigger hole
            BlockPos center = new BlockPos(p.f_82479_, p.f_82480_, p.f_82481_);
            for (int dx = -r; dx <= r; dx++) {
                for (int dy = -r; dy <= r; dy++) {
                    for (int dz = -r; dz <= r; dz++) {
                        BlockPos bp = center.m_7918_(dx, dy, dz);
                        BlockState bs = level.m_8055_(bp);
                        if (bs.m_60795_()) continue;

                        float hardness = bs.m_60800_(level, bp);
                        if (hardness < 0) continue;      // unbreakable (bedrock etc.)
                        if (hardness > 10.0f) continue;  // skip very hard blocks

                        level.m_46953_(bp, true, sp);
                        brokenThisSlice++;
                        if (brokenThisSlice >= 2) { dx = r + 1; dy = r + 1; dz = r + 1; }
                    }
                }
            }
            // The beam ends at the first point that broke anything, before that point's entity
            // check.
            if (brokenThisSlice > 0) break;

            // Hit entities
            AABB box = new AABB(
                    p.f_82479_ - hitRadius, p.f_82480_ - hitRadius, p.f_82481_ - hitRadius,
                    p.f_82479_ + hitRadius, p.f_82480_ + hitRadius, p.f_82481_ + hitRadius
            );

            // Boxes of half-width 0.8 at points 0.5 apart overlap, so one entity can be found at
            // several consecutive points.
            List<LivingEntity> hits = level.m_6443_(
                    LivingEntity.class, box,
                    e -> e.m_6084_() && e != sp
            );

            if (!hits.isEmpty()) {
                DamageSource src = DamageSource.m_19344_(sp);
                for (LivingEntity target : hits) {
                    target.m_6469_(src, damage);
                    target.m_5997_(look.f_82479_ * 0.25, 0.02, look.f_82481_ * 0.25);
                }
            }
        }
    }
}
