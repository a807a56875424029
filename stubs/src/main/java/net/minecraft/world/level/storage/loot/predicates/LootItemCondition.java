// Stand-in for Minecraft 1.19.2's LootItemCondition, with the two condition types a loot modifier can name here.
package net.minecraft.world.level.storage.loot.predicates;

import java.util.function.Predicate;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

import net.minecraft.world.level.storage.loot.LootContext;

public interface LootItemCondition extends Predicate<LootContext> {
    /**
     * Decodes only killed_by_player and random_chance, failing on any other type, unlike the game,
     * which reads every registered condition type.
     */
    Codec<LootItemCondition> CODEC = json -> {
        if (!json.isJsonObject()) return DataResult.error("Not a condition: " + json);
        JsonObject condition = json.getAsJsonObject();
        String type = condition.has("condition") ? condition.get("condition").getAsString() : "";
        return switch (type) {
            case "minecraft:killed_by_player" -> DataResult.success(context -> context.killer != null);
            case "minecraft:random_chance" -> Codec.FLOAT.fieldOf("chance").decode(condition)
                    .flatMap(chance -> DataResult.success(context -> context.m_230907_().m_188501_() < chance));
            default -> DataResult.error("Unknown condition type: " + type);
        };
    };
}
