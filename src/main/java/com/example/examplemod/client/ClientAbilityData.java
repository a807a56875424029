package com.example.examplemod.client;

/**
 * The client's copy of the ability cooldown's end, in game ticks, kept by SyncAbilityCooldownS2CPacket.
 */
public class ClientAbilityData {
    private static long cooldownEndClientTick = 0;

    public static void setCooldownEndClientTick(long tick) {
        cooldownEndClientTick = tick;
    }

    public static long getCooldownEndClientTick() {
        return cooldownEndClientTick;
    }
}
