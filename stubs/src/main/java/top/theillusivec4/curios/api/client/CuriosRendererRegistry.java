// Stand-in for the Curios API's CuriosRendererRegistry.
package top.theillusivec4.curios.api.client;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.world.item.Item;

public class CuriosRendererRegistry {
    public static final Map<Item, ICurioRenderer> RENDERERS = new LinkedHashMap<>();

    /**
     * Calls the supplier at once; Curios defers it.
     */
    public static void register(Item item, Supplier<ICurioRenderer> renderer) { RENDERERS.put(item, renderer.get()); }

    public static Optional<ICurioRenderer> getRenderer(Item item) { return Optional.ofNullable(RENDERERS.get(item)); }
}
