/*
 * Turns the held state of the secondary-ability key into packets on its edges. Each client tick
 * compares the key with the state seen on the previous tick, sending one start packet when it goes
 * down and one stop packet when it comes up.
 */
package com.example.examplemod.client;

import com.example.examplemod.network.StartXBurnerChargePacket;
import com.example.examplemod.network.StopXBurnerChargePacket;
import com.example.examplemod.networking.ModMessages;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "vongolafamily", value = Dist.CLIENT)
public class ClientEvents {

    /**
     * Key state from the previous end-of-tick pass. It is kept across ticks so that a held key
     * sends nothing after its first tick.
     */
    private static boolean wasXBurnerDown = false;

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Only the END phase runs, so the key is sampled once per tick and not twice.
        if (event.phase != TickEvent.Phase.END) return;

        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null || mc.f_91073_ == null) return;
        if (RingKeyBindings.ACTIVATE_SECONDARY_ABILITY == null) return;

        // Send the X-Burner state only on press and release edges
        boolean down = RingKeyBindings.ACTIVATE_SECONDARY_ABILITY.m_90857_();
        if (down && !wasXBurnerDown) {
            ModMessages.sendToServer(new StartXBurnerChargePacket());
        }
        if (!down && wasXBurnerDown) {
            ModMessages.sendToServer(new StopXBurnerChargePacket());
        }
        // Updated on every tick that gets this far. Ticks that return early above leave the last
        // value in place, so a release seen on a later tick still sends the stop.
        wasXBurnerDown = down;
    }
}
