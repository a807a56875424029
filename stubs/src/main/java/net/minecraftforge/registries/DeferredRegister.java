// Stand-in for Forge's DeferredRegister: entries are created when their registry fires on the mod bus.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;

public class DeferredRegister<T> {
    private final ResourceLocation registryName;
    private final String modid;
    private final Map<RegistryObject<T>, Supplier<? extends T>> entries = new LinkedHashMap<>();

    private DeferredRegister(ResourceLocation registryName, String modid) { this.registryName = registryName; this.modid = modid; }

    public static <B> DeferredRegister<B> create(IForgeRegistry<B> registry, String modid) {
        return new DeferredRegister<>(registry.getRegistryName(), modid);
    }

    public static <B> DeferredRegister<B> create(ResourceKey<? extends Registry<B>> key, String modid) {
        return new DeferredRegister<>(key.m_135782_(), modid);
    }

    @SuppressWarnings("unchecked")
    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> sup) {
        // No check for a repeated name or a call after the registry fired; Forge throws in both
        // cases.
        RegistryObject<I> obj = new RegistryObject<>(new ResourceLocation(modid, name));
        entries.put((RegistryObject<T>) obj, sup);
        return obj;
    }

    @SuppressWarnings("unchecked")
    public void register(IEventBus bus) {
        // A second call adds a second listener, so every entry is supplied and registered twice;
        // Forge throws on a second bus.
        bus.addListener((RegisterEvent event) -> {
            if (!event.getForgeRegistry().getRegistryName().equals(registryName)) return;
            IForgeRegistry<T> registry = (IForgeRegistry<T>) event.getForgeRegistry();
            entries.forEach((obj, sup) -> {
                obj.value = sup.get();
                registry.register(obj.getId(), obj.value);
            });
        });
    }

    public List<RegistryObject<T>> getEntries() { return new ArrayList<>(entries.keySet()); }
}
