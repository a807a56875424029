// Stand-in for Forge's LootModifierManager: reads a data pack's global loot modifiers and applies them to generated loot.
package net.minecraftforge.common.loot;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraftforge.registries.ForgeRegistries;
import standin.Console;

public class LootModifierManager {
    private static final List<IGlobalLootModifier> MODIFIERS = new ArrayList<>();

    public static ObjectArrayList<ItemStack> apply(ObjectArrayList<ItemStack> loot, LootContext context) {
        for (IGlobalLootModifier modifier : MODIFIERS) loot = modifier.apply(loot, context);
        return loot;
    }

    /** Loads data/forge/loot_modifiers/global_loot_modifiers.json of a data pack folder and each modifier it names. */
    public static void load(Path dataPack) throws IOException {
        MODIFIERS.clear();
        Path index = dataPack.resolve("data/forge/loot_modifiers/global_loot_modifiers.json");
        if (!Files.exists(index)) return;
        // Reads only this one pack's index and ignores its replace flag, whereas Forge merges the
        // indexes of all data packs unless one sets replace.
        for (JsonElement entry : JsonParser.parseString(Files.readString(index)).getAsJsonObject().getAsJsonArray("entries")) {
            ResourceLocation id = new ResourceLocation(entry.getAsString());
            Path file = dataPack.resolve("data/" + id.m_135827_() + "/loot_modifiers/" + id.m_135815_() + ".json");
            JsonObject json = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
            Codec<? extends IGlobalLootModifier> codec = json.has("type")
                    ? ForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS.getValue(new ResourceLocation(json.get("type").getAsString())) : null;
            if (codec == null) {
                Console.line("[LootModifierManager] Could not decode GlobalLootModifier with json id " + id + " - error: unknown type " + json.get("type"));
                continue;
            }
            var result = codec.parse(json);
            result.result().ifPresent(MODIFIERS::add);
            result.error().ifPresent(error ->
                    Console.line("[LootModifierManager] Could not decode GlobalLootModifier with json id " + id + " - error: " + error));
        }
        Console.line("[LootModifierManager] Loaded " + MODIFIERS.size() + " global loot modifiers");
    }
}
