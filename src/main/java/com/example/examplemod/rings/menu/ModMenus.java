package com.example.examplemod.rings.menu;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The mod's menu register. No menu is referenced anywhere yet, so it holds none.
 */
public class ModMenus {
    public static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(ForgeRegistries.MENU_TYPES, "vongolafamily");

    public static void register(IEventBus eventBus) {
        MENUS.register(eventBus);
    }
}
