/*
 * Drives a fresh Play host in each test with newline-separated script lines such as wear, hold,
 * use, key presses, ticks and /flame set, and hands each returned transcript to shows or hides
 * with the lines it names. Within a test the host keeps its state between play calls, so each
 * script builds on the one before it. The cases are filling the curio hand and ring slots, the Sky
 * flight toggle on the ring key, and the secondary key's blast along the z axis.
 */
package com.example.examplemod;

import static com.example.examplemod.Play.hides;
import static com.example.examplemod.Play.shows;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

/** The Curios gloves and rings, Sky flight and the X-Burner (J27 to J29). */
class SkyTest {
    /**
     * One ring-key tap: press, tick, release, tick, then status for the abilities and the
     * sky-flight flag.
     */
    private static final String TAP = "key ring down\ntick\nkey ring up\ntick\nstatus";

    @Test
    void curiosSlotsTakeTheGlovesAndARingAndDrawThem() throws Exception {
        Play p = new Play();
        String out = p.play("wear vongola_gloves\nwear vongola_ring_sky\nwear vongola_ring_rain\nwear bamboo_sword\nstatus\nframe");
        shows(out, "[host] no free slot to wear vongolafamily:vongola_ring_rain in", "[host] no free slot to wear vongolafamily:bamboo_sword in",
                "curios hands: 1 vongolafamily:vongola_gloves, ring: 1 vongolafamily:vongola_ring_sky",
                "curio hands vongolafamily:vongola_gloves; item vongolafamily:vongola_gloves (fixed); curio ring vongolafamily:vongola_ring_sky; item vongolafamily:vongola_ring_sky (fixed)");
    }

    @Test
    void skyFlightNeedsEveryRequirementAndShowsThrusters() throws Exception {
        Play p = new Play();
        p.play("/flame set Sky\nwear vongola_gloves\nwear vongola_ring_sky");
        shows(p.play(TAP), "abilities mayfly false flying false", "vongolafamily_sky_flight_enabled:0b");
        p.play("hold hyper_will_pill\nuse");
        String flying = p.play(TAP + "\ntick");
        shows(flying, "abilities mayfly true flying true", "vongolafamily_sky_flight_enabled:1b", "[particles] minecraft:flame x6");
        shows(p.play(TAP), "abilities mayfly false flying false");
        // An unchecked fourth tap; the next script then checks that switching to Storm leaves
        // flight off and the flag at 0b.
        p.play(TAP);
        shows(p.play("/flame set Storm\ntick\nstatus"), "abilities mayfly false flying false", "vongolafamily_sky_flight_enabled:0b");
    }

    @Test
    void xBurnerBreaksTheFirstBreakableBlockAndHurtsWhatIsBefore() throws Exception {
        Play p = new Play();
        p.host.level.m_7731_(new BlockPos(0, 1, 6), Blocks.f_50080_.m_49966_(), 3);
        p.host.level.m_7731_(new BlockPos(0, 1, 8), Blocks.f_50069_.m_49966_(), 3);
        p.play("summon zombie 0 0 3\nsummon zombie 0 0 10");
        String press = "key secondary down\ntick\nkey secondary up\ntick 2\nstatus";
        // Under Storm the same press leaves no block broken and no zombie at health 16.0, so what
        // the next script finds comes from Sky.
        hides(p.play("/flame set Storm\n" + press), "broken", "health 16.0");
        String fired = p.play("/flame set Sky\n" + press);
        shows(fired, "[blocks] minecraft:stone broken x1", "#1 minecraft:zombie at (0.00, 0.02, 4.25) health 16.0",
                "#2 minecraft:zombie at (0.00, 0.00, 10.00) health 20.0");
        hides(fired, "obsidian broken");
    }
}
