// Stand-in for Minecraft 1.19.2's ServerGamePacketListenerImpl.
package net.minecraft.server.network;

import net.minecraft.network.Connection;

public class ServerGamePacketListenerImpl {
    public final Connection f_9742_;

    /**
     * The game's constructor also takes the server and the player.
     */
    public ServerGamePacketListenerImpl(Connection connection) { f_9742_ = connection; }
}
