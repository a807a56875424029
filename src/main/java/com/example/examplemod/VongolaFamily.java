/*
 * Acts as the mod's entry point. The constructor runs when the loader builds the mod and attaches
 * every registry holder to the mod-lifecycle bus. It then adds the two setup listeners and
 * subscribes the gameplay handlers to the global game bus. Setup work is queued so that it runs
 * once registration has finished. Commands are added whenever the server builds its command tree.
 */
package com.example.examplemod;

import com.example.examplemod.block.ModBlocks;
import com.example.examplemod.capability.FlameCapability;
import com.example.examplemod.client.render.CuriosRenderers;
import com.example.examplemod.command.FlameCommand;
import com.example.examplemod.command.HyperWillCommand;
import com.example.examplemod.compat.CuriosCompat;
import com.example.examplemod.effect.ModEffects;
import com.example.examplemod.entity.ModEntities;
import com.example.examplemod.events.PlayerEvents;
import com.example.examplemod.item.ModItems;
import com.example.examplemod.loot.ModLootModifiers;
import com.example.examplemod.networking.ModMessages;
import com.example.examplemod.rings.menu.ModMenus;
import com.example.examplemod.sound.ModSounds;
import com.mojang.logging.LogUtils;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod(VongolaFamily.MODID)
public class VongolaFamily {
    public static final String MODID = "vongolafamily";
    private static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Creative tab keyed by the mod id. Its icon stack is built fresh from the ModItems holder
     * each time the overridden method is called, so that item must already be registered when the
     * tab asks for its icon.
     */
    public static final CreativeModeTab VONGOLA_TAB = new CreativeModeTab(MODID) {
        @Override
        public ItemStack m_6976_() {
            // Sử dụng icon riêng
            return new ItemStack(ModItems.VONGOLA_TAB_ICON_ITEM.get());
        }
    };

    public VongolaFamily() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        ModLootModifiers.register(modEventBus);

        ModEffects.register(modEventBus);
        ModItems.register(modEventBus);
        ModEntities.register(modEventBus);
        ModBlocks.register(modEventBus);
        ModMenus.register(modEventBus);
        ModSounds.register(modEventBus);

        modEventBus.addListener(this::commonSetup);
        modEventBus.addListener(this::clientSetup);

        // Registering the instance rather than the class is what lets the non-static
        // onRegisterCommands handler receive game-bus events.
        MinecraftForge.EVENT_BUS.register(this);
        MinecraftForge.EVENT_BUS.register(new PlayerEvents());

        // Registering a class object rather than an instance wires only that class's static
        // handlers, here onto the mod bus.
        modEventBus.register(FlameCapability.Event.class);
    }

    private void commonSetup(final FMLCommonSetupEvent event) {
        // enqueueWork defers these calls so they run serially on the main thread, not on the
        // parallel setup worker that delivers this event.
        event.enqueueWork(ModMessages::register);

        event.enqueueWork(CuriosCompat::registerSlots);
    }

    private void clientSetup(final FMLClientSetupEvent event) {
        event.enqueueWork(() -> {
            CuriosRenderers.registerCuriosRenderers();
        });
    }

    @SubscribeEvent
    public void onRegisterCommands(RegisterCommandsEvent event) {
        FlameCommand.register(event.getDispatcher());
        HyperWillCommand.register(event.getDispatcher());
    }
}
