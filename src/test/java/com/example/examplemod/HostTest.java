/*
 * Checks three things: that the mod loads with its registries, network channel, keys, overlays and
 * commands in place; that the thrown Shigure sword hits, sticks, is picked up and drops; and that
 * data-pack global loot modifiers apply or are rejected. Each test starts a fresh Play, and the
 * last one passes it a temporary data pack folder.
 */
package com.example.examplemod;

import static com.example.examplemod.Play.hides;
import static com.example.examplemod.Play.shows;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Loading the mod, /throwshigure and global loot modifiers (J1, J19, J30). */
class HostTest {

    @Test
    void theModLoadsWithEveryPartRegistered() throws Exception {
        // Play.loading keeps what the first game of the run printed while loading, so building one
        // here makes sure it is set whatever order the tests run in.
        new Play();
        shows(Play.loading, "[forge] Constructed com.example.examplemod.VongolaFamily",
                "Registry minecraft:block received 0", "Registry minecraft:sound_event received 1: vongolafamily:thunder_set",
                "Registry minecraft:mob_effect received 3: vongolafamily:dying_will_mode, vongolafamily:hyper_will_mode, vongolafamily:thunder_set",
                "Registry minecraft:menu received 0", "Registry minecraft:entity_type received 4", "Registry minecraft:item received 23",
                "Registry forge:global_loot_modifier_serializers received 1: vongolafamily:add_item_chance",
                "Capability registered: com.example.examplemod.capability.IFlame", "Network channel vongolafamily:messages: 21 messages",
                "[curios] Slot types: {hands=1, ring=1}", "Key mapping key.vongolafamily.activate_ring_ability",
                "Key mapping key.vongolafamily.activate_secondary_ability",
                "GUI overlays: [vongolafamily:ability_cooldown, vongolafamily:hyper_will_xp, vongolafamily:stamina]",
                "Layer definition vongolafamily:thunder_horns#main", "Entity renderer for vongolafamily:player_clone",
                "Creative tab vongolafamily (icon 1 vongolafamily:vongola_tab_icon_item): vongolafamily:dying_will_awakening_pill",
                "[server] Commands: /flame /hyperwill /throwshigure", "[server] Dev joined the game");
    }

    @Test
    void thrownSwordHurtsEachOnceSticksAndDropsAfterAMinute() throws Exception {
        Play p = new Play();
        // The sword flies along the look line and hits each target once: the zombie at z 3 drops
        // to 4 and the cow at z 5 to 0. The sword then sticks at z 10.63 with the hit_ground
        // sound.
        String out = p.play("summon zombie 0 0 3\nsummon cow 0 0 5\nlook 0 5\n/throwshigure\ntick\nframe\ntick 10\nstatus");
        shows(out, "vongolafamily:thrown_shigure_sword (ThrownShigureSwordRenderer): item vongolafamily:shigure_soen_ryu_sword (fixed)",
                "#1 minecraft:zombie at (0.00, 0.00, 3.00) health 4.0", "#2 minecraft:cow at (0.00, 0.00, 5.00) health 0.0",
                "#3 vongolafamily:thrown_shigure_sword at (0.00, -0.10, 10.63)", "item.trident.hit_ground x1");
        // The stuck sword is carried into a new entity by way of a CompoundTag, so the checks
        // after this one cover what that tag keeps.
        Entity stuck = p.host.entity(3);
        Entity reloaded = stuck.m_6095_().m_20615_(p.host.level);
        reloaded.m_20258_(stuck.m_20240_(new CompoundTag()));
        stuck.m_146870_();
        p.host.level.m_7967_(reloaded);
        // After 1 + 10 + 1180 = 1191 ticks it still sticks. After 30 more, 1221 in all, it has
        // become an item, so the drop comes between those two counts, around the 1200-tick minute.
        shows(p.play("tick 1180\nstatus"), "vongolafamily:thrown_shigure_sword at (0.00, -0.10, 10.63)");
        shows(p.play("tick 30\nstatus"), "minecraft:item at (0.00, 0.00, 10.63) item 1 vongolafamily:shigure_soen_ryu_sword");
    }

    @Test
    void thrownSwordIsPickedUpWhereItSticksAndDropsAfterTwelveBlocks() throws Exception {
        Play p = new Play();
        // Thrown straight down, it sticks at once and is picked up into slot 0 within a tick.
        shows(p.play("look 0 90\n/throwshigure\ntick\nstatus"), "inventory 0: 1 vongolafamily:shigure_soen_ryu_sword");
        String far = p.play("look 0 -10\n/throwshigure\ntick 7\nstatus");
        hides(far, "minecraft:item at");
        // Thrown slightly upward, it is still flying after 7 ticks and drops as an item on the
        // 8th, at z 12.17, just past twelve blocks.
        shows(p.play("tick\nstatus"), "minecraft:item at (0.00, 2.84, 12.17) item 1 vongolafamily:shigure_soen_ryu_sword");
        // Called straight on the host with a null source, the command returns 0, and a tick later
        // no thrown sword exists.
        assertEquals(0, p.host.command("throwshigure", null));
        hides(p.play("tick\nstatus"), "thrown_shigure_sword");
    }

    @Test
    void aDataPackLootModifierAddsItsItemAndBadOnesAreRefused(@TempDir Path pack) throws Exception {
        Path dir = Files.createDirectories(pack.resolve("data/vongolafamily/loot_modifiers"));
        // The list names four modifiers: one that always fires, one with chance 0.0 and two broken
        // ones.
        Files.writeString(Files.createDirectories(pack.resolve("data/forge/loot_modifiers")).resolve("global_loot_modifiers.json"),
                "{\"replace\": false, \"entries\": [\"vongolafamily:diamonds\", \"vongolafamily:never\", \"vongolafamily:no_item\", \"vongolafamily:no_chance\"]}");
        String type = "{\"type\": \"vongolafamily:add_item_chance\", \"conditions\": [{\"condition\": \"minecraft:killed_by_player\"}], ";
        Files.writeString(dir.resolve("diamonds.json"), type + "\"item\": \"minecraft:diamond\", \"chance\": 1.0}");
        Files.writeString(dir.resolve("never.json"), type + "\"item\": \"minecraft:gold_nugget\", \"chance\": 0.0}");
        Files.writeString(dir.resolve("no_item.json"), type + "\"item\": \"minecraft:ruby\", \"chance\": 1.0}");
        Files.writeString(dir.resolve("no_chance.json"), type + "\"item\": \"minecraft:diamond\"}");
        Play p = new Play(pack);
        String killed = p.play("summon cow 0 0 3\nhold shigure_soen_ryu_sword\ntick\nattack 1\ntick 11\nattack 1\ntick\nstatus");
        // The decode errors print while the game starts, so p.start is joined on. ruby is not a
        // registered item and no_chance lacks its key, while the 1.0 chance drops a diamond when
        // the player kills the cow.
        shows(p.start + killed, "Could not decode GlobalLootModifier with json id vongolafamily:no_item - error: Unknown registry key",
                "Could not decode GlobalLootModifier with json id vongolafamily:no_chance - error: No key chance",
                "minecraft:item at (0.00, 0.00, 3.00) item 1 minecraft:diamond");
        // The 0.0 modifier loads without error but never adds its nugget.
        hides(killed, "gold_nugget");
    }
}
