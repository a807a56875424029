// Stand-in for Minecraft 1.19.2's ServerPlayer: unhurt for 3 s after joining, and its messages reach the host's console.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;

import net.minecraft.network.chat.Component;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import standin.Console;

public class ServerPlayer extends Player {
    public ServerGamePacketListenerImpl f_8906_;
    private int spawnInvulnerableTime = 60;

    public ServerPlayer(ServerLevel level, GameProfile profile) { super(level, profile); }

    @Override
    public boolean m_6469_(DamageSource source, float amount) { return spawnInvulnerableTime <= 0 && super.m_6469_(source, amount); }

    @Override
    public void m_8119_() {
        if (spawnInvulnerableTime > 0) spawnInvulnerableTime--;
        super.m_8119_();
    }

    public void m_213846_(Component message) { Console.line("[chat] " + message.getString()); }

    @Override
    public void m_5661_(Component message, boolean actionBar) {
        Console.line((actionBar ? "[action bar] " : "[chat] ") + message.getString());
    }

    /**
     * The level argument is ignored here, while the game moves the player into that level when it
     * differs.
     */
    public void m_8999_(ServerLevel level, double x, double y, double z, float yaw, float pitch) {
        m_6034_(x, y, z);
        m_146922_(yaw);
        m_146926_(pitch);
    }
}
