// Stand-in for Minecraft 1.19.2's Connection: the one link between the host's client and its integrated server.
package net.minecraft.network;

import net.minecraft.server.level.ServerPlayer;

public class Connection {
    /** The player this connection plays on the server. */
    public ServerPlayer player;
}
