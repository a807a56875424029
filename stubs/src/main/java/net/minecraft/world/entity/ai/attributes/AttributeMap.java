// Stand-in for Minecraft 1.19.2's AttributeMap.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

public class AttributeMap {
    private final Map<Attribute, AttributeInstance> instances = new LinkedHashMap<>();

    public AttributeMap(AttributeSupplier supplier) {
        supplier.values.forEach((attribute, base) -> instances.put(attribute, new AttributeInstance(attribute, base)));
    }

    public AttributeInstance m_22146_(Attribute attribute) { return instances.get(attribute); }

    /**
     * Not in the game's class; gives every instance, in the supplier's order.
     */
    public Iterable<AttributeInstance> instances() { return instances.values(); }
}
