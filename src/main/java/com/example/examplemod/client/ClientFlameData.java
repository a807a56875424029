package com.example.examplemod.client;

/**
 * The client's copy of the player's flame type, kept by SyncFlameDataS2CPacket.
 */
public class ClientFlameData {
    private static String flameType = "None";

    public static void set(String type) {
        flameType = type;
    }

    public static String getFlameType() {
        return flameType;
    }
}
