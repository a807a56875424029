package com.example.examplemod.client;

import com.example.examplemod.network.CycleSistemaCaiModePacket;
import com.example.examplemod.network.StartXBurnerChargePacket;
import com.example.examplemod.network.StopSistemaCaiHoldPacket;
import com.example.examplemod.network.StopXBurnerChargePacket;
import com.example.examplemod.networking.ModMessages;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "vongolafamily", value = Dist.CLIENT,bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ClientKeyInputHandler {

    /**
     * Raw key events arrive separately for press and release. Any other action value, such as a
     * key repeat, matches neither check and sends nothing.
     */
    @SubscribeEvent
    public static void onKeyInput(InputEvent.Key event) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null) return;

        // action: 1 = press, 0 = release
        int key = event.getKey();
        int action = event.getAction();

        if (key == RingKeyBindings.ACTIVATE_RING_ABILITY.getKey().m_84873_()) {
            // modifier bit 1 is Shift
            boolean shiftDown = (event.getModifiers() & 1) != 0;

            // Shift plus the ring key only cycles the mode on press. Returning here means no hold
            // start or stop is sent, even on release.
            if (shiftDown) {
                if (action == 1) {
                    ModMessages.sendToServer(new CycleSistemaCaiModePacket());
                }
                return;
            }

            // The hold itself starts in RingKeyInputHandler, past its tap threshold and for a Storm
            // flame only.
            if (action == 0) {
                ModMessages.sendToServer(new StopSistemaCaiHoldPacket());
                // Only a release returns early. A press falls through, so if both bindings share a
                // key, the X-Burner start is sent.
                return;
            }
        }

        if (key == RingKeyBindings.ACTIVATE_SECONDARY_ABILITY.getKey().m_84873_()) {
            if (action == 1) {
                ModMessages.sendToServer(new StartXBurnerChargePacket());

            } else if (action == 0) {
                ModMessages.sendToServer(new StopXBurnerChargePacket());
            }
        }
    }
}
