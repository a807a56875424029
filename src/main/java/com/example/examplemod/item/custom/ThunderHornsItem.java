/*
 * Head armour whose rendering is supplied by a client-side model extension instead of the default
 * armour layer.
 */
package com.example.examplemod.item.custom;

import com.example.examplemod.client.model.ThunderHornsArmorModel;

import java.util.function.Consumer;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

public class ThunderHornsItem extends ArmorItem {

    public ThunderHornsItem(ArmorMaterial material, EquipmentSlot slot, Item.Properties properties) {
        super(material, slot, properties);
    }

    @Override
public void initializeClient(Consumer<IClientItemExtensions> consumer) {
    // Forge calls this to collect client extensions; passing ThunderHornsArmorModel.ClientExt
    // makes the game draw the custom model when worn.
    consumer.accept(new ThunderHornsArmorModel.ClientExt());
}
}
