// Stand-in for Minecraft 1.19.2's Entity: position, motion, look, box, block collision, save and load, Forge's data and capabilities.
package net.minecraft.world.entity;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.CapabilityProvider;
import net.minecraftforge.network.NetworkHooks;

public abstract class Entity extends CapabilityProvider {
    public static final AtomicInteger f_19843_ = new AtomicInteger();
    private final EntityType<?> type;
    /**
     * The first id here is 0, while the game increments before use, so its first is 1.
     */
    private final int id = f_19843_.getAndIncrement();
    protected UUID f_19820_ = UUID.randomUUID();
    public Level f_19853_;
    public int f_19797_;
    public boolean f_19864_;
    public float f_19859_, f_19860_;
    public int f_19802_;
    public boolean f_19794_;
    public boolean f_19861_;
    protected final SynchedEntityData f_19804_ = new SynchedEntityData();
    private Vec3 position = Vec3.f_82478_, deltaMovement = Vec3.f_82478_;
    private float yRot, xRot;
    private boolean removed, noGravity, shiftKeyDown;
    private Pose pose = Pose.STANDING;
    private CompoundTag persistentData;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.f_19853_ = level;
        m_8097_();
        gatherCapabilities();
    }

    protected abstract void m_8097_();
    protected abstract void m_7378_(CompoundTag tag);
    protected abstract void m_7380_(CompoundTag tag);

    public Packet<?> m_5654_() { return NetworkHooks.getEntitySpawningPacket(this); }

    /**
     * Only the previous rotation is kept here, while the game's tick also handles fire, air,
     * portals and the previous position.
     */
    public void m_8119_() {
        f_19859_ = yRot;
        f_19860_ = xRot;
    }

    public int m_19879_() { return id; }
    public UUID m_20148_() { return f_19820_; }
    public EntityType<?> m_6095_() { return type; }
    public Component m_7755_() { return type.m_20676_(); }
    public CompoundTag getPersistentData() {
        if (persistentData == null) persistentData = new CompoundTag();
        return persistentData;
    }

    public double m_20185_() { return position.f_82479_; }
    public double m_20186_() { return position.f_82480_; }
    public double m_20189_() { return position.f_82481_; }
    public Vec3 m_20182_() { return position; }
    public BlockPos m_20183_() { return new BlockPos(position.f_82479_, position.f_82480_, position.f_82481_); }
    public void m_6034_(double x, double y, double z) { position = new Vec3(x, y, z); }
    public void m_6027_(double x, double y, double z) { m_6034_(x, y, z); }
    public void m_6021_(double x, double y, double z) { m_6034_(x, y, z); }

    public Vec3 m_20184_() { return deltaMovement; }
    public void m_20256_(Vec3 motion) { deltaMovement = motion; }
    public void m_20334_(double x, double y, double z) { deltaMovement = new Vec3(x, y, z); }
    public void m_5997_(double x, double y, double z) { deltaMovement = deltaMovement.m_82520_(x, y, z); }

    public float m_146908_() { return yRot; }
    public float m_146909_() { return xRot; }
    public void m_146922_(float yaw) { yRot = yaw; }
    public void m_146926_(float pitch) { xRot = pitch; }
    public Vec3 m_20154_() {
        double pitch = Math.toRadians(xRot), yaw = Math.toRadians(-yRot);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    /**
     * This is always 85% of the type's height here, while the game lets types override it, so a
     * standing player's eyes sit at 1.62, not 1.53.
     */
    public float m_20192_() { return type.height * 0.85F; }
    public double m_20188_() { return position.f_82480_ + m_20192_(); }
    /**
     * partialTicks is ignored here, while the game blends the previous and current positions.
     */
    public Vec3 m_20299_(float partialTicks) { return new Vec3(m_20185_(), m_20188_(), m_20189_()); }
    public float m_20206_() { return type.height; }
    public AABB m_20191_() {
        double w = type.width / 2;
        return new AABB(m_20185_() - w, m_20186_(), m_20189_() - w, m_20185_() + w, m_20186_() + type.height, m_20189_() + w);
    }
    public float m_20270_(Entity other) { return (float) position.m_82554_(other.position); }

    public boolean m_20068_() { return noGravity; }
    public void m_20242_(boolean noGravity) { this.noGravity = noGravity; }
    public Pose m_20089_() { return pose; }
    public void m_20124_(Pose pose) { this.pose = pose; }
    public boolean m_6144_() { return shiftKeyDown; }
    public void m_20260_(boolean down) { shiftKeyDown = down; }

    public boolean m_6084_() { return !removed; }
    public boolean m_213877_() { return removed; }
    public void m_146870_() { removed = true; }
    public boolean m_6087_() { return false; }
    public boolean m_6094_() { return false; }
    protected void m_7324_(Entity other) {}
    public void m_6123_(Player player) {}
    protected void m_6763_(BlockState state) {}
    public boolean m_6469_(DamageSource source, float amount) { return false; }

    /** Moves by the given amount, stopped by solid blocks axis by axis unless noPhysics is set. */
    public void m_6478_(MoverType type, Vec3 movement) {
        if (f_19794_) {
            position = position.m_82549_(movement);
            return;
        }
        // Cells count as full cubes here and there is no step-up, unlike the game, which uses each
        // block's collision shape and the entity's step height.
        double dy = collide(m_20191_(), 1, movement.f_82480_);
        position = position.m_82520_(0, dy, 0);
        double dx = collide(m_20191_(), 0, movement.f_82479_);
        position = position.m_82520_(dx, 0, 0);
        double dz = collide(m_20191_(), 2, movement.f_82481_);
        position = position.m_82520_(0, 0, dz);
        f_19861_ = movement.f_82480_ < 0 && dy != movement.f_82480_;
        if (dy != movement.f_82480_) deltaMovement = new Vec3(deltaMovement.f_82479_, 0, deltaMovement.f_82481_);
    }

    private double collide(AABB box, int axis, double delta) {
        if (delta == 0) return 0;
        double[] lo = {box.f_82288_, box.f_82289_, box.f_82290_}, hi = {box.f_82291_, box.f_82292_, box.f_82293_};
        double[] sweptLo = lo.clone(), sweptHi = hi.clone();
        if (delta < 0) sweptLo[axis] += delta; else sweptHi[axis] += delta;
        for (int x = (int) Math.floor(sweptLo[0]); x < sweptHi[0]; x++)
            for (int y = (int) Math.floor(sweptLo[1]); y < sweptHi[1]; y++)
                for (int z = (int) Math.floor(sweptLo[2]); z < sweptHi[2]; z++) {
                    if (!f_19853_.m_8055_(new BlockPos(x, y, z)).m_60804_(f_19853_, null)) continue;
                    int[] cell = {x, y, z};
                    if (delta > 0 && cell[axis] >= hi[axis] - 1.0E-7) delta = Math.min(delta, cell[axis] - hi[axis]);
                    if (delta < 0 && cell[axis] + 1 <= lo[axis] + 1.0E-7) delta = Math.max(delta, cell[axis] + 1 - lo[axis]);
                }
        return delta;
    }

    public ItemEntity m_19983_(ItemStack stack) {
        if (stack.m_41619_()) return null;
        ItemEntity item = new ItemEntity(f_19853_, m_20185_(), m_20186_(), m_20189_(), stack);
        f_19853_.m_7967_(item);
        return item;
    }

    /**
     * Position and rotation are saved as separate X, Y, Z, Yaw and Pitch values here, and motion
     * is not saved, while the game writes Pos, Motion and Rotation lists.
     */
    public CompoundTag m_20240_(CompoundTag tag) {
        tag.m_128347_("X", m_20185_());
        tag.m_128347_("Y", m_20186_());
        tag.m_128347_("Z", m_20189_());
        tag.m_128350_("Yaw", yRot);
        tag.m_128350_("Pitch", xRot);
        tag.m_128379_("NoGravity", noGravity);
        tag.m_128362_("UUID", f_19820_);
        tag.m_128365_("ForgeData", getPersistentData().m_6426_());
        tag.m_128365_("ForgeCaps", serializeCaps());
        m_7380_(tag);
        return tag;
    }

    public void m_20258_(CompoundTag tag) {
        m_6034_(tag.m_128459_("X"), tag.m_128459_("Y"), tag.m_128459_("Z"));
        yRot = tag.m_128457_("Yaw");
        xRot = tag.m_128457_("Pitch");
        f_19859_ = yRot;
        f_19860_ = xRot;
        noGravity = tag.m_128471_("NoGravity");
        f_19820_ = tag.m_128342_("UUID");
        persistentData = tag.m_128469_("ForgeData");
        deserializeCaps(tag.m_128469_("ForgeCaps"));
        m_7378_(tag);
    }
}
