// Stand-in for Minecraft 1.19.2's Tiers: their attack damage bonus.
package net.minecraft.world.item;

public enum Tiers implements Tier {
    WOOD(0.0F), DIAMOND(3.0F);

    private final float damage;

    Tiers(float damage) { this.damage = damage; }

    @Override public float m_6631_() { return damage; }
}
