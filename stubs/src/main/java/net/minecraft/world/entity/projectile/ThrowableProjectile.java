// Stand-in for Minecraft 1.19.2's ThrowableProjectile: flies along its motion with drag and gravity, hitting blocks and entities on the way.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class ThrowableProjectile extends Projectile {
    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, Level level) { super(type, level); }

    @Override
    public void m_8119_() {
        super.m_8119_();
        Vec3 from = m_20182_(), to = from.m_82549_(m_20184_());
        HitResult hit = f_19853_.clip(from, to);
        if (hit != null) to = hit.m_82450_();
        double nearest = Double.MAX_VALUE;
        for (Entity target : f_19853_.m_6249_(this, m_20191_().m_82369_(m_20184_()).m_82400_(1.0), this::m_5603_)) {
            Vec3 at = target.m_20191_().m_82400_(0.3).m_82371_(from, to).orElse(null);
            if (at != null && from.m_82554_(at) < nearest) {
                nearest = from.m_82554_(at);
                hit = new EntityHitResult(target, at);
            }
        }
        if (hit != null) m_6532_(hit);
        Vec3 motion = m_20184_();
        m_6034_(m_20185_() + motion.f_82479_, m_20186_() + motion.f_82480_, m_20189_() + motion.f_82481_);
        // Drag is always 0.99 here, while the game uses 0.8 per tick in water.
        motion = motion.m_82490_(0.99);
        m_20256_(m_20068_() ? motion : motion.m_82520_(0, -0.03, 0));
    }
}
