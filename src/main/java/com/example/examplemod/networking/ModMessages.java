/*
 * Builds the mod's single network channel, registers every packet type on it and offers two
 * helpers that send through it. register() must run before sendToPlayer or sendToServer, since
 * both use the static INSTANCE that it assigns. Each registration takes the next number from id(),
 * so a packet's numeric id is its position in register(). Both sides must run the same
 * registrations in the same order for each number to map to the same class. Server-to-client sync
 * packets are registered first, then client-to-server requests, then three packets that have no
 * direction.
 */
package com.example.examplemod.networking;

import com.example.examplemod.network.AbilityHoldStatePacket;
import com.example.examplemod.network.CycleLightningMovePacket;
import com.example.examplemod.network.CycleShigureFormPacket;
import com.example.examplemod.network.CycleSistemaCaiModePacket;
import com.example.examplemod.network.StartElecttricoCornataHoldPacket;
import com.example.examplemod.network.StartRainyTenDaysHoldPacket;
import com.example.examplemod.network.StartSistemaCaiHoldPacket;
import com.example.examplemod.network.StartTranquilRainHoldPacket;
import com.example.examplemod.network.StartXBurnerChargePacket;
import com.example.examplemod.network.StopElecttricoCornataHoldPacket;
import com.example.examplemod.network.StopRainyTenDaysHoldPacket;
import com.example.examplemod.network.StopSistemaCaiHoldPacket;
import com.example.examplemod.network.StopTranquilRainHoldPacket;
import com.example.examplemod.network.StopXBurnerChargePacket;
import com.example.examplemod.network.TriggerRingAbilityPacket;
import com.example.examplemod.networking.packet.ActivateThunderSetPacket;
import com.example.examplemod.networking.packet.SyncAbilityCooldownS2CPacket;
import com.example.examplemod.networking.packet.SyncFlameDataS2CPacket;
import com.example.examplemod.networking.packet.SyncHyperWillDataS2CPacket;
import com.example.examplemod.networking.packet.SyncStaminaS2CPacket;
import com.example.examplemod.networking.packet.TransformBambooToShigurePacket;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class ModMessages {
    /**
     * Sent as the channel version and checked with equals on both sides, so a peer whose string
     * differs is refused the channel; this needs changing whenever a packet's byte layout changes.
     */
    private static final String PROTOCOL_VERSION = "1.0";
    /**
     * Null until register() runs; it is assigned there and used by both send helpers.
     */
    private static SimpleChannel INSTANCE;
    
    /**
     * Returns the current PACKET_ID and then increments it, so the first call gives 0, the second
     * 1, and so on.
     */
    private static int id() {
        return PACKET_ID++;
    }

    /**
     * Builds the channel vongolafamily:messages and adds each packet with an encoder, a decoder
     * and a handler run on the main game thread. The order of the messageBuilder calls fixes the
     * ids: SyncHyperWillDataS2CPacket gets 0, SyncFlameDataS2CPacket 1,
     * SyncAbilityCooldownS2CPacket 2, SyncStaminaS2CPacket 3, and so on down to
     * AbilityHoldStatePacket at 20.
     */
    public static void register() {
        INSTANCE = NetworkRegistry.ChannelBuilder.named(
                new ResourceLocation("vongolafamily", "messages"))
                .networkProtocolVersion(() -> PROTOCOL_VERSION)
                .clientAcceptedVersions(PROTOCOL_VERSION::equals)
                .serverAcceptedVersions(PROTOCOL_VERSION::equals)
                .simpleChannel();

        // S2C
        INSTANCE.messageBuilder(SyncHyperWillDataS2CPacket.class, id(), NetworkDirection.PLAY_TO_CLIENT)
                .encoder(SyncHyperWillDataS2CPacket::encode)
                .decoder(SyncHyperWillDataS2CPacket::decode)
                .consumerMainThread(SyncHyperWillDataS2CPacket::handle)
                .add();

        // The decoder is the constructor that takes a buffer and the encoder is toBytes, instead
        // of the encode/decode pair. Both shapes fit the builder because each one is passed as a
        // method reference.
        INSTANCE.messageBuilder(SyncFlameDataS2CPacket.class, id(), NetworkDirection.PLAY_TO_CLIENT)
                .encoder(SyncFlameDataS2CPacket::toBytes)
                .decoder(SyncFlameDataS2CPacket::new)
                .consumerMainThread(SyncFlameDataS2CPacket::handle)
                .add();

        INSTANCE.messageBuilder(SyncAbilityCooldownS2CPacket.class, id(), NetworkDirection.PLAY_TO_CLIENT)
                .encoder(SyncAbilityCooldownS2CPacket::encode)
                .decoder(SyncAbilityCooldownS2CPacket::decode)
                .consumerMainThread(SyncAbilityCooldownS2CPacket::handle)
                .add();

        // Stamina sync S2C
        INSTANCE.messageBuilder(SyncStaminaS2CPacket.class, id(), NetworkDirection.PLAY_TO_CLIENT)
                .encoder(SyncStaminaS2CPacket::toBytes)
                .decoder(SyncStaminaS2CPacket::new)
                .consumerMainThread((msg, ctx) -> msg.handle(ctx))
                .add();

        // C2S
        INSTANCE.messageBuilder(StopSistemaCaiHoldPacket.class, id(), NetworkDirection.PLAY_TO_SERVER)
                .encoder(StopSistemaCaiHoldPacket::encode)
                .decoder(StopSistemaCaiHoldPacket::decode)
                .consumerMainThread(StopSistemaCaiHoldPacket::handle)
                .add();

        // Marked PLAY_TO_SERVER, so the channel only handles it when it arrives at the server.
        INSTANCE.messageBuilder(StartXBurnerChargePacket.class, id(), NetworkDirection.PLAY_TO_SERVER)
                .encoder(StartXBurnerChargePacket::encode)
                .decoder(StartXBurnerChargePacket::decode)
                .consumerMainThread(StartXBurnerChargePacket::handle)
                .add();

        INSTANCE.messageBuilder(StopXBurnerChargePacket.class, id(), NetworkDirection.PLAY_TO_SERVER)
                .encoder(StopXBurnerChargePacket::encode)
                .decoder(StopXBurnerChargePacket::decode)
                .consumerMainThread(StopXBurnerChargePacket::handle)
                .add();

        INSTANCE.messageBuilder(TriggerRingAbilityPacket.class, id(), NetworkDirection.PLAY_TO_SERVER)
                .encoder(TriggerRingAbilityPacket::encode)
                .decoder(TriggerRingAbilityPacket::decode)
                .consumerMainThread(TriggerRingAbilityPacket::handle)
                .add();

        // Registered after its Stop counterpart, so its id (8) is higher than the stop packet's
        // (4). Ids follow this listing, not the start/stop pairing.
        INSTANCE.messageBuilder(StartSistemaCaiHoldPacket.class, id(), NetworkDirection.PLAY_TO_SERVER)
                .encoder(StartSistemaCaiHoldPacket::encode)
                .decoder(StartSistemaCaiHoldPacket::decode)
                .consumerMainThread(StartSistemaCaiHoldPacket::handle)
                .add();

        INSTANCE.messageBuilder(CycleSistemaCaiModePacket.class, id(), NetworkDirection.PLAY_TO_SERVER)
                .encoder(CycleSistemaCaiModePacket::encode)
                .decoder(CycleSistemaCaiModePacket::decode)
                .consumerMainThread(CycleSistemaCaiModePacket::handle)
                .add();

        // Decoded through the buffer constructor, which reads nothing because the packet has no
        // fields.
        INSTANCE.messageBuilder(TransformBambooToShigurePacket.class, id(), NetworkDirection.PLAY_TO_SERVER)
            .encoder(TransformBambooToShigurePacket::toBytes)
            .decoder(TransformBambooToShigurePacket::new)
            .consumerMainThread(TransformBambooToShigurePacket::handle)
            .add();

        INSTANCE.messageBuilder(CycleShigureFormPacket.class, id(), NetworkDirection.PLAY_TO_SERVER)
            .encoder(CycleShigureFormPacket::encode)
            .decoder(CycleShigureFormPacket::decode)
            .consumerMainThread(CycleShigureFormPacket::handle)
            .add();

        INSTANCE.messageBuilder(StartRainyTenDaysHoldPacket.class, id(), NetworkDirection.PLAY_TO_SERVER)
            .encoder(StartRainyTenDaysHoldPacket::encode)
            .decoder(StartRainyTenDaysHoldPacket::decode)
            .consumerMainThread(StartRainyTenDaysHoldPacket::handle)
            .add();

        INSTANCE.messageBuilder(StopRainyTenDaysHoldPacket.class, id(), NetworkDirection.PLAY_TO_SERVER)
            .encoder(StopRainyTenDaysHoldPacket::encode)
            .decoder(StopRainyTenDaysHoldPacket::decode)
            .consumerMainThread(StopRainyTenDaysHoldPacket::handle)
            .add();

        INSTANCE.messageBuilder(StartTranquilRainHoldPacket.class, id(), NetworkDirection.PLAY_TO_SERVER)
            .encoder(StartTranquilRainHoldPacket::encode)
            .decoder(StartTranquilRainHoldPacket::decode)
            .consumerMainThread(StartTranquilRainHoldPacket::handle)
            .add();

        INSTANCE.messageBuilder(StopTranquilRainHoldPacket.class, id(), NetworkDirection.PLAY_TO_SERVER)
            .encoder(StopTranquilRainHoldPacket::encode)
            .decoder(StopTranquilRainHoldPacket::decode)
            .consumerMainThread(StopTranquilRainHoldPacket::handle)
            .add();

        INSTANCE.messageBuilder(CycleLightningMovePacket.class, id(), NetworkDirection.PLAY_TO_SERVER)
            .encoder(CycleLightningMovePacket::encode)
            .decoder(CycleLightningMovePacket::decode)
            .consumerMainThread(CycleLightningMovePacket::handle)
            .add();

        // The decoder is the static newMsg instead of a constructor, and the handler is a lambda
        // that calls handle on the decoded message.
        INSTANCE.messageBuilder(ActivateThunderSetPacket.class, id(), NetworkDirection.PLAY_TO_SERVER)
            .encoder(ActivateThunderSetPacket::toBytes)
            .decoder(ActivateThunderSetPacket::newMsg)
            .consumerMainThread((msg, ctx) -> msg.handle(ctx))
            .add();

        // ===== Elettrico Cornata hold/release packets =====
        INSTANCE.messageBuilder(StartElecttricoCornataHoldPacket.class, id())
                .encoder(StartElecttricoCornataHoldPacket::encode)
                .decoder(StartElecttricoCornataHoldPacket::decode)
                .consumerMainThread(StartElecttricoCornataHoldPacket::handle)
                .add();

        // This packet and the ones around it pass no NetworkDirection, so the channel accepts them
        // travelling either way. Their handlers may therefore run on whichever side receives them.
        INSTANCE.messageBuilder(StopElecttricoCornataHoldPacket.class, id())
                .encoder(StopElecttricoCornataHoldPacket::encode)
                .decoder(StopElecttricoCornataHoldPacket::decode)
                .consumerMainThread(StopElecttricoCornataHoldPacket::handle)
                .add();

        // Takes id 20, the last number. A packet added after it would get 21 and leave every
        // existing id unchanged, while one inserted earlier would shift every id below it.
        INSTANCE.messageBuilder(AbilityHoldStatePacket.class, id())
            .encoder(AbilityHoldStatePacket::encode)
            .decoder(AbilityHoldStatePacket::decode)
            .consumerMainThread(AbilityHoldStatePacket::handle)
            .add();
    }

    /**
     * Sends to a single player's client through the object reached by player.f_8906_.f_9742_. It
     * needs register() to have run first, because INSTANCE is null before that.
     */
    public static <MSG> void sendToPlayer(MSG message, ServerPlayer player) {
        INSTANCE.sendTo(message, player.f_8906_.f_9742_, NetworkDirection.PLAY_TO_CLIENT);
    }

    /**
     * Client-side counterpart of sendToPlayer; it also needs register() to have run first.
     */
    public static <MSG> void sendToServer(MSG message) {
        INSTANCE.sendToServer(message);
    }

    /**
     * Backing counter for id(). It is declared last, but as a static field with a constant
     * initializer it already holds 0 when register() first calls id().
     */
    private static int PACKET_ID = 0;
}
