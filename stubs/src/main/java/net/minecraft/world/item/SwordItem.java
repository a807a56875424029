// Stand-in for Minecraft 1.19.2's SwordItem.
package net.minecraft.world.item;

public class SwordItem extends Item {
    private final float attackDamage;

    /**
     * attackSpeedModifier is ignored, unlike Minecraft, which turns it into an attribute modifier.
     */
    public SwordItem(Tier tier, int attackDamageModifier, float attackSpeedModifier, Properties properties) {
        super(properties.m_41487_(1));
        attackDamage = attackDamageModifier + tier.m_6631_();
    }

    public float m_43299_() { return attackDamage; }
}
