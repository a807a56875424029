package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

import com.example.examplemod.client.RingKeyBindings;

import net.minecraft.client.KeyMapping;
import standin.Console;
import standin.Host;

/**
 * A new single-player game on the stand-in host, with the mod loaded as the host loads it and both keys up;
 * plays console lines and answers what the game printed.
 */
final class Play {
    private static final ByteArrayOutputStream OUT = new ByteArrayOutputStream();
    /** What loading the mod printed, once a run. */
    static String loading;
    final Host host;
    /** What starting this game printed. */
    final String start;

    static {
        Console.out = new PrintStream(OUT, true, StandardCharsets.UTF_8);
    }

    Play() throws Exception {
        this(null);
    }

    Play(Path dataPack) throws Exception {
        for (KeyMapping key : new KeyMapping[]{RingKeyBindings.ACTIVATE_RING_ABILITY, RingKeyBindings.ACTIVATE_SECONDARY_ABILITY}) {
            key.m_7249_(false);
            while (key.m_90859_()) {}
        }
        OUT.reset();
        host = new Host(dataPack);
        start = OUT.toString(StandardCharsets.UTF_8);
        if (loading == null) loading = start;
        OUT.reset();
    }

    /**
     * A new game whose player has the flame, its form, mode or move cycled that many times with sneak and the ring key,
     * and is past the 3 s a player can't be hurt after joining.
     */
    static Play withFlame(String flame, int cycles) throws Exception {
        Play p = new Play();
        p.play("/flame set " + flame + "\nsneak on\n" + "key ring down\ntick\nkey ring up\ntick\n".repeat(cycles) + "sneak off\ntick 60");
        return p;
    }

    /** Plays the lines of a script and answers what they printed. */
    String play(String script) {
        for (String line : script.split("\n")) host.run(line);
        String out = OUT.toString(StandardCharsets.UTF_8);
        OUT.reset();
        return out;
    }

    static void shows(String out, String... expected) {
        for (String e : expected) assertTrue(out.contains(e), "expected '" + e + "' in:\n" + out);
    }

    static void hides(String out, String... unexpected) {
        for (String e : unexpected) assertFalse(out.contains(e), "did not expect '" + e + "' in:\n" + out);
    }
}
