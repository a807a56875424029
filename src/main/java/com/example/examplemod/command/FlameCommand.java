/*
 * Handles /flame for the calling player. The root reads the type from the flame capability. The
 * set branch checks a name against FLAME_TYPES, stores it and pushes it to that player's client so
 * the client copy matches. FLAME_TYPES is also the pool the awakening pill draws from.
 */
package com.example.examplemod.command;

import com.example.examplemod.capability.FlameCapability;
import com.example.examplemod.capability.IFlame;
import com.example.examplemod.networking.ModMessages;
import com.example.examplemod.networking.packet.SyncFlameDataS2CPacket;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

/**
 * /flame shows the player's flame type; /flame set &lt;type&gt; (permission 2) sets it and tells the client.
 */
public class FlameCommand {

    /**
     * The seven flames, as the rings name them.
     */
    public static final List<String> FLAME_TYPES = List.of("Sky", "Storm", "Rain", "Sun", "Lightning", "Cloud", "Mist");

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // The set node needs permission level 2 and a single-word argument, so a type containing a
        // space can't be passed.
        dispatcher.register(
                Commands.m_82127_("flame")
                        .executes(ctx -> show(ctx.getSource()))
                        .then(Commands.m_82127_("set")
                                .requires(src -> src.m_6761_(2))
                                .then(Commands.m_82129_("type", StringArgumentType.word())
                                        .executes(ctx -> set(ctx.getSource(), StringArgumentType.getString(ctx, "type")))))
        );
    }

    private static int show(CommandSourceStack source) throws CommandSyntaxException {
        ServerPlayer player = source.m_81375_();
        // A player without the capability reads as "None", the same value an unawakened flame
        // holds.
        String type = player.getCapability(FlameCapability.FLAME_CAPABILITY).map(IFlame::getFlameType).orElse("None");
        source.m_81354_(Component.m_237113_("Flame: " + type), false);
        // Brigadier takes the returned count as the result: 1 here means success, and the 0 below
        // signals the refusal.
        return 1;
    }

    /**
     * The name is matched ignoring case and stored as the list spells it; an unknown one is refused.
     */
    private static int set(CommandSourceStack source, String name) throws CommandSyntaxException {
        ServerPlayer player = source.m_81375_();
        // Case-insensitive lookup: "storm" or "STORM" both resolve to "Storm", and the list's
        // spelling is what gets stored; any other name gives null.
        String type = FLAME_TYPES.stream().filter(name::equalsIgnoreCase).findFirst().orElse(null);
        if (type == null) {
            source.m_81352_(Component.m_237113_("Unknown flame type: " + name + ". Known: " + String.join(", ", FLAME_TYPES)));
            return 0;
        }
        player.getCapability(FlameCapability.FLAME_CAPABILITY).ifPresent(flame -> {
            flame.setFlameType(type);
            // The sync packet also carries the particle timer, so its current value is sent along
            // unchanged.
            ModMessages.sendToPlayer(new SyncFlameDataS2CPacket(type, flame.getParticleTimer()), player);
        });
        source.m_81354_(Component.m_237113_("Flame set to " + type), false);
        return 1;
    }
}
