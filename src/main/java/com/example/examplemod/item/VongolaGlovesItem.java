/*
 * Only marks the gloves as a curio item and keeps every ICurioItem default.
 */
package com.example.examplemod.item;

import net.minecraft.world.item.Item;

import top.theillusivec4.curios.api.type.capability.ICurioItem;

/**
 * Worn in the Curios hands slot.
 */
public class VongolaGlovesItem extends Item implements ICurioItem {
    public VongolaGlovesItem(Properties properties) {
        super(properties);
    }
}
