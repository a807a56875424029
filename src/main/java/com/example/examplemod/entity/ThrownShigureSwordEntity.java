package com.example.examplemod.entity;

import com.example.examplemod.item.ModItems;
import com.mojang.math.Vector3f;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.Direction;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;

/**
 * 日暮双円真 - projectile sword.
 * Damages each hit entity once, sticks into blocks where players can pick it up,
 * and drops as an item after its maximum distance or after staying stuck too long.
 * Drops a copy of the carried ItemStack so enchantments/name/NBT persist.
 */
public class ThrownShigureSwordEntity extends ThrowableItemProjectile {

    /**
     * DESPAWN_TICKS is 1200 ticks, which is 60 seconds at 20 ticks per second.
     */
    private static final float DAMAGE = 16.0f;
    private static final double MAX_DISTANCE = 12.0;
    private static final int DESPAWN_TICKS = 20 * 60;

    /**
     * Sums the per-tick speed. At 1.5 blocks per tick, MAX_DISTANCE of 12 is reached after 8
     * flight ticks.
     */
    private double traveled = 0.0;

    // simple multi-hit protection for the same flight
    private final Set<Integer> hitEntityIds = new HashSet<>();

    private boolean stuckInBlock = false;
    private int stuckTicks = 0;
    /**
     * Set both by dropping and by pickup, so the carried stack leaves this entity at most once.
     */
    private boolean hasDropped = false;

    public ThrownShigureSwordEntity(EntityType<? extends ThrownShigureSwordEntity> type, Level level) {
        super(type, level);
    }

    public ThrownShigureSwordEntity(EntityType<? extends ThrownShigureSwordEntity> type, Level level, Player player) {
        this(type, level);
        this.m_5602_(player);
        this.m_6034_(player.m_20185_(), player.m_20188_() - 0.10, player.m_20189_());
    }

    @Override
    protected Item m_7881_() {
        return ModItems.SHIGURE_SOEN_RYU_SWORD.get();
    }

    @Override
    public void m_8119_() {
        // While stuck, hold the rotation and stay still.
        if (this.stuckInBlock) {
            // Returning before super.tick skips all flight movement and hit checks. The rotation
            // is pinned to the previous-tick values that stickIntoBlock set.
            stuckTicks++;
            this.m_146922_(this.f_19859_);
            this.m_146926_(this.f_19860_);
            this.m_20256_(Vec3.f_82478_);
            this.m_20242_(true);

            // On the server, the sword drops and is removed on stuck tick 1201.
            if (!this.f_19853_.f_46443_ && stuckTicks > DESPAWN_TICKS) {
                dropAsItemOnce();
                this.m_146870_();
            }
            return;
        }

        super.m_8119_();

        // advance traveled distance
        traveled += this.m_20184_().m_82553_();

        // Only flight ticks add to traveled. Reaching the limit drops the sword before any trail
        // particles are spawned.
        if (!this.f_19853_.f_46443_ && traveled >= MAX_DISTANCE) {
            dropAsItemOnce();
            this.m_146870_();
            return;
        }

        if (!this.f_19853_.f_46443_ && this.f_19853_ instanceof ServerLevel sl) {
            // slight "lance trail"
            DustParticleOptions blue = new DustParticleOptions(new Vector3f(0.2f, 0.5f, 1.0f), 1.0f);
            sl.m_8767_(blue, this.m_20185_(), this.m_20186_() + 0.25, this.m_20189_(), 6, 0.05, 0.05, 0.05, 0.0);
        }
    }

    @Override
    protected void m_6532_(HitResult result) {
        if (result instanceof BlockHitResult bhr) {
            stickIntoBlock(bhr);
            return;
        }

        if (result instanceof EntityHitResult ehr) {
            if (!(ehr.m_82443_() instanceof LivingEntity living)) return;
            // Set.add returns false for an id already hit. Because super is not called and the
            // sword is not removed, it keeps flying and can hit further entities, each only once.
            if (!hitEntityIds.add(living.m_19879_())) return; // avoid multi-hit in same flight

            Player thrower = (this.m_37282_() instanceof Player p) ? p : null;
            // Player owners get a player-attributed source. Any other owner, or none, falls back
            // to a generic source.
            DamageSource src = thrower != null ? DamageSource.m_19344_(thrower) : DamageSource.f_19318_;
            living.m_6469_(src, DAMAGE);

            if (!this.f_19853_.f_46443_ && this.f_19853_ instanceof ServerLevel sl) {
                sl.m_8767_(ParticleTypes.f_123772_, living.m_20185_(), living.m_20186_() + living.m_20206_() * 0.5, living.m_20189_(),
                        10, 0.2, 0.2, 0.2, 0.01);
                this.f_19853_.m_5594_(null, living.m_20183_(), SoundEvents.f_12514_, SoundSource.PLAYERS, 0.9f, 1.10f);
            }
            return;
        }
    }

    private void stickIntoBlock(BlockHitResult bhr) {
        // Makes sure the snap, particles and sound run only once.
        if (this.stuckInBlock) return;
        this.stuckInBlock = true;

        // Stick so the tip "sinks" a bit: offset back along impact normal and align rotation to flight direction.
        Vec3 impactDir = this.m_20184_().m_82541_();
        // Radians are converted to degrees and yaw is offset by 180. For example, flight along +z
        // gives atan2(0, 1) = 0, so yaw is 180.
        float yaw = (float)(Mth.m_14136_(impactDir.f_82479_, impactDir.f_82481_) * (180.0 / Math.PI)) + 180F;
        // Pitch comes from the vertical part over the horizontal length. Flying straight down
        // gives atan2(-1, 0) = -90 degrees.
        float pitch = (float)(Mth.m_14136_(impactDir.f_82480_, impactDir.m_165924_()) * (180.0 / Math.PI));

        this.m_146922_(yaw);
        this.m_146926_(pitch);
        // The previous-tick rotation is set equal here because the stuck branch copies it back
        // every tick.
        this.f_19859_ = yaw;
        this.f_19860_ = pitch;

        this.m_20256_(Vec3.f_82478_);
        this.m_20242_(true);

        // position: move slightly into the block by pushing back along face normal
        Vec3 hit = bhr.m_82450_();
        Direction face = bhr.m_82434_();
        // Subtracting 0.10 along the face normal moves the sword into the block. A hit on a top
        // face at y 64.0 ends at y 63.9.
        Vec3 extra = Vec3.m_82528_(face.m_122436_()).m_82490_(0.10);
        this.m_6034_(hit.f_82479_ - extra.f_82479_, hit.f_82480_ - extra.f_82480_, hit.f_82481_ - extra.f_82481_);

        if (!this.f_19853_.f_46443_ && this.f_19853_ instanceof ServerLevel sl) {
            sl.m_8767_(ParticleTypes.f_123769_, this.m_20185_(), this.m_20186_(), this.m_20189_(), 12, 0.2, 0.2, 0.2, 0.02);
            this.f_19853_.m_5594_(null, bhr.m_82425_(), SoundEvents.f_12515_, SoundSource.PLAYERS, 1.0f, 1.0f);
        }
    }

    @Override
    public void m_6123_(Player player) {
        // Only a stuck sword can be picked up, and only on the server. In flight, touching a
        // player does nothing.
        if (!this.f_19853_.f_46443_ && this.stuckInBlock) {
            // A copy is added so the entity's own stack is not handed over. If the inventory has
            // no room, add fails and the sword stays stuck.
            ItemStack stack = this.m_7846_().m_41777_();
            // pick up into inventory (not main hand)
            if (player.m_150109_().m_36054_(stack)) {
                this.hasDropped = true;
                this.m_146870_();
            }
            return;
        }
        // while flying, don't interact with players.
    }

    @Override
    protected void m_6763_(BlockState state) {
        // No effects from blocks the sword is inside.
    }

    private void dropAsItemOnce() {
        if (hasDropped) return;
        hasDropped = true;

        // A copy is dropped, so enchantments, name and NBT carry over to the item.
        ItemStack stack = this.m_7846_().m_41777_();
        this.m_19983_(stack);
    }

    /**
     * The stuck state and its counters are saved with the entity, so a reloaded chunk keeps a stuck
     * sword stuck, on its despawn count and able to be picked up.
     */
    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128347_("Traveled", traveled);
        tag.m_128379_("StuckInBlock", stuckInBlock);
        tag.m_128405_("StuckTicks", stuckTicks);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        traveled = tag.m_128459_("Traveled");
        stuckInBlock = tag.m_128471_("StuckInBlock");
        stuckTicks = tag.m_128451_("StuckTicks");
    }

    @Override
    public Packet<?> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    /**
     * Optional: set sword stack so drop/render preserves its NBT.
     */
    public void setSwordStack(ItemStack stack) {
        // Null or empty stacks are ignored, and the default item is kept.
        if (stack == null || stack.m_41619_()) return;
        this.m_37446_(stack.m_41777_());
    }
}
