// Stand-in for Forge's IForgeRegistry: values by id, in registration order.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

import net.minecraft.resources.ResourceLocation;

public class IForgeRegistry<V> {
    private final ResourceLocation name;
    private final Map<ResourceLocation, V> values = new LinkedHashMap<>();

    IForgeRegistry(ResourceLocation name) { this.name = name; }

    public ResourceLocation getRegistryName() { return name; }

    /**
     * A repeated id silently replaces the earlier value; Forge throws when the id already holds
     * another value, unless the registry allows overrides.
     */
    public void register(ResourceLocation id, V value) { values.put(id, value); }

    public V getValue(ResourceLocation id) { return values.get(id); }

    public ResourceLocation getKey(V value) {
        return values.entrySet().stream().filter(e -> e.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(null);
    }

    public Map<ResourceLocation, V> getEntries() { return values; }

    /** Reads an id and answers the value registered under it. */
    public Codec<V> getCodec() {
        return json -> {
            ResourceLocation id = new ResourceLocation(json.getAsString());
            V value = values.get(id);
            return value == null ? DataResult.error("Unknown registry key in ResourceKey[minecraft:root / " + name + "]: " + id) : DataResult.success(value);
        };
    }
}
