package com.example.examplemod.item;

import net.minecraft.world.item.Item;

import top.theillusivec4.curios.api.type.capability.ICurioItem;

/**
 * A Vongola ring of one flame, worn in the Curios ring slot.
 */
public class VongolaRingItem extends Item implements ICurioItem {
    private final String flameType;

    public VongolaRingItem(Properties properties, String flameType) {
        super(properties);
        this.flameType = flameType;
    }

    public String getFlameType() {
        return flameType;
    }
}
