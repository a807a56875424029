// Stand-in for the Curios API's curios helper and inventory: the slot types mods asked for, and what each entity wears in them.
package top.theillusivec4.curios.api.type.util;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.WeakHashMap;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.InterModComms;
import net.minecraftforge.registries.ForgeRegistries;
import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.SlotResult;
import top.theillusivec4.curios.api.SlotTypeMessage;

public class ICuriosHelper {
    public final Map<String, Integer> slotTypes = new LinkedHashMap<>();
    private final Map<LivingEntity, Map<String, ItemStack[]>> worn = new WeakHashMap<>();

    /** Curios' handling of the slot types other mods sent over InterModComms. */
    public void processSlotMessages() {
        InterModComms.getMessages(CuriosApi.MODID).filter(m -> m.method().equals(SlotTypeMessage.REGISTER_TYPE))
                .map(m -> (SlotTypeMessage) m.messageSupplier().get())
                .forEach(m -> slotTypes.merge(m.identifier(), m.size(), Math::max));
    }

    public Map<String, ItemStack[]> getCurios(LivingEntity entity) {
        return worn.computeIfAbsent(entity, e -> {
            Map<String, ItemStack[]> slots = new LinkedHashMap<>();
            slotTypes.forEach((id, size) -> slots.put(id, Collections.nCopies(size, ItemStack.f_41583_).toArray(ItemStack[]::new)));
            return slots;
        });
    }

    /** Whether the item is in the curios item tag of that slot type, as data packs give it. */
    public boolean isValid(String slot, Item item) {
        String id = String.valueOf(ForgeRegistries.ITEMS.getKey(item));
        try {
            for (URL url : Collections.list(getClass().getClassLoader().getResources("data/curios/tags/items/" + slot + ".json")))
                try (var reader = new InputStreamReader(url.openStream())) {
                    JsonObject tag = JsonParser.parseReader(reader).getAsJsonObject();
                    // Only plain item ids match, so a '#' reference to another tag never does,
                    // unlike game tags; Curios also lets items in its curio tag fit every slot.
                    for (var value : tag.getAsJsonArray("values")) if (value.getAsString().equals(id)) return true;
                }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return false;
    }

    public Optional<SlotResult> findFirstCurio(LivingEntity entity, Item item) {
        for (Map.Entry<String, ItemStack[]> slot : getCurios(entity).entrySet())
            for (int i = 0; i < slot.getValue().length; i++)
                if (slot.getValue()[i].m_150930_(item))
                    return Optional.of(new SlotResult(new SlotContext(slot.getKey(), entity, i, false, true), slot.getValue()[i]));
        return Optional.empty();
    }
}
