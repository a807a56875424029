/*
 * Reads and writes the Hyper Will level and XP, kept as ints in the player's persistent data under
 * PlayerEvents' keys. set writes both and pushes them to the client HUD, then reuses show so the
 * reply reports what was actually stored.
 */
package com.example.examplemod.command;

import com.example.examplemod.events.PlayerEvents;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

/**
 * /hyperwill shows the Hyper Will level and XP; /hyperwill set &lt;level&gt; [xp] (permission 2) sets them, XP 0
 * when left out, and resends them to the HUD.
 */
public class HyperWillCommand {

    /**
     * The xp node hangs under level, so "/hyperwill set 5" sets level 5 with XP 0 and "/hyperwill
     * set 5 40" sets both; both arguments refuse negatives.
     */
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(
                Commands.m_82127_("hyperwill")
                        .executes(ctx -> show(ctx.getSource()))
                        .then(Commands.m_82127_("set")
                                .requires(src -> src.m_6761_(2))
                                .then(Commands.m_82129_("level", IntegerArgumentType.integer(0))
                                        .executes(ctx -> set(ctx.getSource(), IntegerArgumentType.getInteger(ctx, "level"), 0))
                                        .then(Commands.m_82129_("xp", IntegerArgumentType.integer(0))
                                                .executes(ctx -> set(ctx.getSource(), IntegerArgumentType.getInteger(ctx, "level"),
                                                        IntegerArgumentType.getInteger(ctx, "xp"))))))
        );
    }

    private static int show(CommandSourceStack source) throws CommandSyntaxException {
        CompoundTag data = source.m_81375_().getPersistentData();
        int level = data.m_128451_(PlayerEvents.HW_LEVEL);
        // The XP target comes from PlayerEvents.xpNeededForNextLevel for the stored level, so it
        // changes as soon as the level does.
        source.m_81354_(Component.m_237113_("Hyper Will Level: " + level + " | XP: " + data.m_128451_(PlayerEvents.HW_XP)
                + "/" + PlayerEvents.xpNeededForNextLevel(level)), false);
        return 1;
    }

    private static int set(CommandSourceStack source, int level, int xp) throws CommandSyntaxException {
        ServerPlayer player = source.m_81375_();
        player.getPersistentData().m_128405_(PlayerEvents.HW_LEVEL, level);
        player.getPersistentData().m_128405_(PlayerEvents.HW_XP, xp);
        // Syncing before replying keeps the HUD in step with the chat line.
        PlayerEvents.syncHyperWillToClient(player);
        return show(source);
    }
}
