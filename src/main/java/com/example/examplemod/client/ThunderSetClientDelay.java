/*
 * Runs a single countdown that sends ActivateThunderSetPacket to the server once. The packet goes
 * on the clientTick call that brings the count to zero, so start(42) fires on the 42nd call.
 * start(0) never fires, and calling start again restarts the count.
 */
package com.example.examplemod.client;

import com.example.examplemod.networking.ModMessages;
import com.example.examplemod.networking.packet.ActivateThunderSetPacket;

public class ThunderSetClientDelay {

    private static int ticksLeft = 0;

    public static void start(int ticks) {
        ticksLeft = Math.max(ticks, 0);
    }

    public static void clientTick() {
        if (ticksLeft <= 0) return;

        ticksLeft--;

        if (ticksLeft == 0) {
            ModMessages.sendToServer(new ActivateThunderSetPacket());
        }
    }
}
