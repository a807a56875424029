/*
 * Handles the ring and secondary ability keys once per client tick, turning them into server
 * packets that depend on the current flame type from ClientFlameData. The order of steps matters:
 * an open screen cancels everything, then the Thunder Set countdown advances, then a secondary-key
 * click or a sneak click on the ring key takes the whole tick. Only after that are the hold state,
 * press start, hold threshold and release handled. Four static fields carry the press state from
 * one tick to the next, so press, hold and release are judged across ticks.
 */
package com.example.examplemod.client;

import com.example.examplemod.network.AbilityHoldStatePacket;
import com.example.examplemod.network.CycleLightningMovePacket;
import com.example.examplemod.network.CycleShigureFormPacket;
import com.example.examplemod.network.StartElecttricoCornataHoldPacket;
import com.example.examplemod.network.StartRainyTenDaysHoldPacket;
import com.example.examplemod.network.StartSistemaCaiHoldPacket;
import com.example.examplemod.network.StartTranquilRainHoldPacket;
import com.example.examplemod.network.StopElecttricoCornataHoldPacket;
import com.example.examplemod.network.StopRainyTenDaysHoldPacket;
import com.example.examplemod.network.StopSistemaCaiHoldPacket;
import com.example.examplemod.network.StopTranquilRainHoldPacket;
import com.example.examplemod.network.TriggerRingAbilityPacket;
import com.example.examplemod.networking.ModMessages;
import com.example.examplemod.networking.packet.TransformBambooToShigurePacket;
import com.example.examplemod.sound.ModSounds;

import net.minecraft.client.Minecraft;
import net.minecraft.sounds.SoundSource;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "vongolafamily", value = Dist.CLIENT)
public class RingKeyInputHandler {

    /**
     * A press becomes a hold once it has lasted this many ticks. Pressed at tick 100, it starts
     * the hold at tick 106. Released at tick 103, it counts as a tap.
     */
    private static final int HOLD_THRESHOLD_TICKS = 6;

    /**
     * wasDown is the ring-key state from the last handled tick. holdStarted records whether start
     * packets went out for this press. pressStartTick is the tick the press began. suppressTap
     * stops a release from firing the tap ability.
     */
    private static boolean wasDown = false;
    private static boolean holdStarted = false;
    private static long pressStartTick = 0;
    private static boolean suppressTap = false;

    /**
     * Sends every stop, whatever the flame type, so a hold still ends if the flame changed
     * mid-press. It clears holdStarted but leaves wasDown to the caller.
     */
    private static void sendAllStops() {
        ModMessages.sendToServer(new AbilityHoldStatePacket(false, false));
        ModMessages.sendToServer(new StopRainyTenDaysHoldPacket());
        ModMessages.sendToServer(new StopTranquilRainHoldPacket());
        ModMessages.sendToServer(new StopSistemaCaiHoldPacket());
        ModMessages.sendToServer(new StopElecttricoCornataHoldPacket());
        holdStarted = false;
    }

    /**
     * Rain starts two holds at once. Storm starts one, and Lightning or Thunder starts another.
     * Any other flame sends nothing, yet the caller still marks the hold as started, so its
     * release sends the stops and never a tap.
     */
    private static void startHoldForFlame(String ft) {
        if ("Rain".equalsIgnoreCase(ft)) {
            ModMessages.sendToServer(new StartRainyTenDaysHoldPacket());
            ModMessages.sendToServer(new StartTranquilRainHoldPacket());
            return;
        }

        if ("Storm".equalsIgnoreCase(ft)) {
            ModMessages.sendToServer(new StartSistemaCaiHoldPacket());
            return;
        }

        if ("Lightning".equalsIgnoreCase(ft) || "Thunder".equalsIgnoreCase(ft)) {
            ModMessages.sendToServer(new StartElecttricoCornataHoldPacket());
        }
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;

        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null) return;
        // An open screen cancels any press or hold in progress
        if (mc.f_91080_ != null) {
            // Stops are sent only if a press or hold was active, so an idle player with a screen
            // open sends nothing each tick.
            if (wasDown || holdStarted) sendAllStops();
            wasDown = false;
            holdStarted = false;
            suppressTap = false;
            return;
        }

        String ft = ClientFlameData.getFlameType();
        // A null flame becomes empty text, so every flame comparison below is false.
        if (ft == null) ft = "";

        long tick = mc.f_91074_.f_19853_.m_46467_();

        // The countdown advances here, ahead of every branch below. It does not advance on ticks
        // that returned above, so an open screen pauses it.
        ThunderSetClientDelay.clientTick();

        // A secondary-key click takes the whole tick. The ring-key logic and the hold-state packet
        // are skipped for this tick.
        if (RingKeyBindings.ACTIVATE_SECONDARY_ABILITY.m_90859_()) {
            if ("Rain".equalsIgnoreCase(ft)) {
                ModMessages.sendToServer(new TransformBambooToShigurePacket());
                return;
            }

            if ("Lightning".equalsIgnoreCase(ft) || "Thunder".equalsIgnoreCase(ft)) {
                mc.f_91073_.m_7785_(
                        mc.f_91074_.m_20185_(),
                        mc.f_91074_.m_20186_(),
                        mc.f_91074_.m_20189_(),
                        ModSounds.THUNDER_SET.get(),
                        SoundSource.PLAYERS,
                        10.0F,
                        1.0F,
                        false
                );
                // Activation is sent once the sound has played out
                ThunderSetClientDelay.start(42);
                return;
            }

            // Flames other than Rain, Lightning and Thunder still consume the click and do
            // nothing.
            return;
        }

        // A sneaking click cycles the form or move. Resetting wasDown and suppressTap means the
        // next release fires no tap. holdStarted is cleared here without sending any stops.
        if (RingKeyBindings.ACTIVATE_RING_ABILITY.m_90859_() && mc.f_91074_.m_6144_()) {
            suppressTap = true;
            wasDown = false;
            holdStarted = false;

            if ("Rain".equalsIgnoreCase(ft)) {
                ModMessages.sendToServer(new CycleShigureFormPacket());
                return;
            }

            if ("Lightning".equalsIgnoreCase(ft) || "Thunder".equalsIgnoreCase(ft)) {
                ModMessages.sendToServer(new CycleLightningMovePacket());
            }
            return;
        }

        boolean down = RingKeyBindings.ACTIVATE_RING_ABILITY.m_90857_();

        // These flags are sent on every tick that reaches this point, so the server gets a steady
        // hold state that turns false as soon as the key is up.
        boolean holdRainHB = down && "Rain".equalsIgnoreCase(ft);
        boolean holdLightningHB = down && ("Lightning".equalsIgnoreCase(ft) || "Thunder".equalsIgnoreCase(ft));
        ModMessages.sendToServer(new AbilityHoldStatePacket(holdRainHB, holdLightningHB));

        // Press edge: remember the start tick and whether the player is sneaking, then wait until
        // the next tick before measuring how long the key has been held.
        if (down && !wasDown) {
            wasDown = true;
            holdStarted = false;
            pressStartTick = tick;
            suppressTap = mc.f_91074_.m_6144_();
            return;
        }

        if (down && wasDown) {
            long held = tick - pressStartTick;

            // Sneaking at any point during the press cancels the tap, even if the player was not
            // sneaking when the press began.
            if (mc.f_91074_.m_6144_()) {
                suppressTap = true;
            }

            // The holdStarted check makes sure the start packets go out only once per press.
            if (!holdStarted && held >= HOLD_THRESHOLD_TICKS) {
                holdStarted = true;
                startHoldForFlame(ft);
            }
            return;
        }

        // Release edge: a started hold gets its stops. A shorter press sends the tap unless it was
        // suppressed.
        if (!down && wasDown) {
            if (holdStarted) {
                sendAllStops();
            } else {
                if (!suppressTap) {
                    ModMessages.sendToServer(new TriggerRingAbilityPacket());
                }
            }

            wasDown = false;
            suppressTap = false;
        }
    }
}
