/*
 * Supplies the fixed values of the single THUNDER_HORNS material: each method returns a constant,
 * and only m_7365_ looks at its argument.
 */
package com.example.examplemod.item;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.crafting.Ingredient;

/**
 * The Thunder Horns are a borrowed hat that goes back after ten minutes: light protection, no enchanting, no
 * repair.
 */
public enum ModArmorMaterials implements ArmorMaterial {
    THUNDER_HORNS;

    /**
     * The same 165 for every slot.
     */
    @Override
    public int m_7366_(EquipmentSlot slot) { return 165; }

    /**
     * 2 for EquipmentSlot.HEAD and 0 for every other slot.
     */
    @Override
    public int m_7365_(EquipmentSlot slot) { return slot == EquipmentSlot.HEAD ? 2 : 0; }

    @Override
    public int m_6646_() { return 0; }

    @Override
    public SoundEvent m_7344_() { return SoundEvents.f_11675_; }

    @Override
    public Ingredient m_6230_() { return Ingredient.f_43901_; }

    /**
     * Namespaced with the mod id, as the horns' model layer is.
     */
    @Override
    public String m_6082_() { return "vongolafamily:thunder_horns"; }

    @Override
    public float m_6651_() { return 0.0F; }

    @Override
    public float m_6649_() { return 0.0F; }
}
