/*
 * Drives whole games through Play scripts and checks the printed chat, action bar, status and HUD
 * lines for the flame command, flame persistence, the three pills and Hyper Will. Each test builds
 * its own Play. ClientFlameData is read directly, so some tests clear it first to prove a later
 * value came back from the server.
 */
package com.example.examplemod;

import static com.example.examplemod.Play.hides;
import static com.example.examplemod.Play.shows;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.example.examplemod.client.ClientFlameData;

import org.junit.jupiter.api.Test;

/** Flame data, its commands, the pills and Hyper Will (J2 to J9). */
class FlameTest {

    @Test
    void flameCommandSetsShowsAndRefuses() throws Exception {
        Play p = new Play();
        shows(p.play("""
                /flame set sky
                /flame
                /flame set Thunderbolt
                /flame
                """), "[chat] Flame set to Sky", "[chat] Flame: Sky",
                "[chat] Unknown flame type: Thunderbolt. Known: Sky, Storm, Rain, Sun, Lightning, Cloud, Mist");
        // The refused Thunderbolt leaves the earlier flame in place, and the client copy holds
        // "Sky" even though the input was lowercase.
        assertEquals("Sky", ClientFlameData.getFlameType());
    }

    @Test
    void flameDataIsKeptOverRelogAndDeathAndResent() throws Exception {
        Play p = new Play();
        p.play("""
                /flame set Rain
                sneak on
                key ring down
                tick
                key ring up
                sneak off
                """);
        // Clearing the client copy first means the assertion below only passes if relogging resent
        // the flame.
        ClientFlameData.set("None");
        String relogged = p.play("relog\nstatus");
        shows(relogged, "flameType:\"Rain\"", "shigureForm:1");
        assertEquals("Rain", ClientFlameData.getFlameType());
        ClientFlameData.set("None");
        // tick 60 waits out the 3 s after the relog in which the player can't be hurt, so hurt 30
        // kills from 20 health. The flame, the form and Hyper Will level 3 with 20 XP all survive
        // respawning.
        shows(p.play("/hyperwill set 3 20\ntick 60\nhurt 30\nstatus"), "[server] Dev died and respawned", "flameType:\"Rain\"",
                "shigureForm:1", "vongolafamily_hyper_level:3,", "vongolafamily_hyper_xp:20");
        assertEquals("Rain", ClientFlameData.getFlameType());
    }

    @Test
    void awakeningPillAwakensOneFlameOnly() throws Exception {
        Play p = new Play();
        String out = p.play("give dying_will_awakening_pill 2\nuse\n/flame\nuse\nstatus");
        // The awakened flame is read from the message: 10 skips "awakened: " and the name ends
        // before " Flame". The second pill is refused, so one stays in hand.
        String flame = out.substring(out.indexOf("awakened: ") + 10, out.indexOf(" Flame"));
        assertEquals(flame, ClientFlameData.getFlameType());
        shows(out, "[chat] Flame: " + flame, "[action bar] Your flame has already awakened: " + flame,
                "main hand 1 vongolafamily:dying_will_awakening_pill");
    }

    @Test
    void deathperationPillIsUsedUpForDyingWillMode() throws Exception {
        shows(new Play().play("hold deathperation_pill\nuse\nstatus"),
                "effects vongolafamily:dying_will_mode 0 (1200 ticks)", "main hand empty");
    }

    @Test
    void hyperWillPillIsEatenForHyperWillMode() throws Exception {
        Play p = new Play();
        // use 16 stops before eating finishes: the pill is still held and speed is the base 0.1.
        // The next use completes it.
        String half = p.play("hold hyper_will_pill\nuse 16\nstatus");
        shows(half, "main hand 1 vongolafamily:hyper_will_pill", "movement_speed 0.1,");
        shows(p.play("use\nstatus"), "effects vongolafamily:hyper_will_mode 0 (2400 ticks)",
                "movement_speed 0.23, generic.attack_damage 2.3", "main hand empty");
        shows(p.play("tick 2400\nstatus"), "effects \n", "movement_speed 0.1, generic.attack_damage 1.0");
    }

    @Test
    void hyperWillXpComesWithTimeAndKillsAndCarriesOverLevels() throws Exception {
        Play p = new Play();
        p.play("hold hyper_will_pill\nuse\n/hyperwill set 0 250");
        // Worked: 250 XP at level 0 plus 1 XP from 20 ticks makes 251. Level 0 needs 100, leaving
        // 151 at level 1, which needs 150, leaving 1 at level 2 of 200. Need grows by 50 a level:
        // 100, 150, 200, 250 at level 3 and 100100 at level 2000.
        shows(p.play("tick 20\nstatus\nframe"), "vongolafamily_hyper_level:2,", "vongolafamily_hyper_xp:1,",
                "text \"Hyper Will Lv. 2\"", "text \"XP: 1 / 200\"");
        // The kills add 5 + 1 + 3 + 50 + 30 + 30 = 119, far short of the 100100 needed at level
        // 2000.
        shows(p.play("""
                /hyperwill set 2000
                summon zombie 0 0 1
                summon cow 0 0 1
                summon villager 0 0 1
                summon warden 0 0 1
                summon wither 0 0 1
                summon ender_dragon 0 0 1
                attack 1
                attack 2
                attack 3
                attack 4
                attack 5
                attack 6
                """), "+5 XP (Zombie)", "+1 XP (Cow)", "+3 XP (Villager)", "+50 XP (Warden)", "+30 XP (Wither)",
                "[chat] [Hyper Will] +30 XP (Ender Dragon) | Level: 2000 | XP: 119/100100");
    }

    @Test
    void hyperWillCommandShowsAndSetsAndTheHudFollows() throws Exception {
        Play p = new Play();
        shows(p.play("/hyperwill\n/hyperwill set 3 20\n/hyperwill set x\nframe\nstatus"),
                "[chat] Hyper Will Level: 0 | XP: 0/100", "[chat] Hyper Will Level: 3 | XP: 20/250",
                "[chat] Invalid integer 'x'", "text \"Hyper Will Lv. 3\"", "text \"XP: 20 / 250\"",
                "vongolafamily_hyper_will_level:3");
    }

    @Test
    void hyperWillAddsAQuarterDamageALevel() throws Exception {
        Play p = new Play();
        String plain = p.play("/hyperwill set 4\nsummon zombie 0 0 1\nattack 1\nstatus");
        shows(plain, "minecraft:zombie at (0.00, 0.00, 1.00) health 19.0");
        String boosted = p.play("hold hyper_will_pill\nuse\nsummon zombie 0 0 1\nattack 2\nstatus");
        // At level 4 without the mode the zombie loses only 1. With the pill, 2.3 attack damage
        // plus 4 × 0.25 makes 3.3, so 20 drops to 16.7. The zombie survives, so no kill XP is
        // printed.
        shows(boosted, "#2 minecraft:zombie at (0.00, 0.00, 1.00) health 16.7");
        hides(boosted, "XP (");
    }
}
