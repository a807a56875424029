// Stand-in for Minecraft 1.19.2's SoundEvents: those the mod plays.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent f_11675_ = sound("item.armor.equip_generic");
    public static final SoundEvent f_11852_ = sound("entity.enderman.teleport");
    public static final SoundEvent f_11928_ = sound("entity.generic.explode");
    public static final SoundEvent f_11983_ = sound("entity.item.break");
    public static final SoundEvent f_12317_ = sound("entity.player.attack.sweep");
    public static final SoundEvent f_12374_ = sound("block.respawn_anchor.ambient");
    public static final SoundEvent f_12514_ = sound("item.trident.hit");
    public static final SoundEvent f_12515_ = sound("item.trident.hit_ground");

    /**
     * These sounds are not registered here, unlike the game's, which enter the sound registry.
     */
    private static SoundEvent sound(String name) { return new SoundEvent(new ResourceLocation(name)); }
}
