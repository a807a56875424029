/*
 * Registers a throwshigure command for sources that pass m_6761_(2). When a server player runs it,
 * it spawns a ThrownShigureSwordEntity moving along that player's look direction.
 */
package com.example.examplemod.command;

import com.example.examplemod.entity.ModEntities;
import com.example.examplemod.entity.ThrownShigureSwordEntity;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "vongolafamily")
public class ThrowShigureCommand {

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        event.getDispatcher().register(
                Commands.m_82127_("throwshigure")
                        .requires(src -> src.m_6761_(2))
                        .executes(ctx -> throwSword(ctx.getSource()))
        );
    }

    private static int throwSword(CommandSourceStack source) {
        // A source with no ServerPlayer entity, such as the server console, gets 0 and nothing
        // spawns.
        if (source.m_81373_() instanceof ServerPlayer player) {
            ThrownShigureSwordEntity sword = new ThrownShigureSwordEntity(
                    ModEntities.THROWN_SHIGURE_SWORD.get(), player.f_19853_, player
            );
            // The look vector is normalised before scaling, so the sword always starts at 1.6
            // blocks per tick whatever the vector's length. For example, (0, 0, 1) becomes (0, 0,
            // 1.6).
            Vec3 look = player.m_20154_().m_82541_();
            double speed = 1.6D;
            sword.m_20256_(look.m_82490_(speed));
            player.f_19853_.m_7967_(sword);
            return 1;
        }
        return 0;
    }
}
