/*
 * Drives Play hosts through the Storm flame's Sistema C.A.I. modes, passing each returned
 * transcript to shows or hides with the lines it names. The cycle test prints the modes in the
 * order 1 Lightning Storm, 2 Storm Rain, 3 Storm Cloud, 4 Storm Sun and back to 0 Storm, which is
 * the numbering the other tests hand to Play.withFlame. Zombies summoned on the z axis are placed
 * near ahead, behind or far ahead of the player, so their positions decide what each effect should
 * touch.
 */
package com.example.examplemod;

import static com.example.examplemod.Play.hides;
import static com.example.examplemod.Play.shows;

import org.junit.jupiter.api.Test;

/** Sistema C.A.I.: the mode, the hold and the Lightning Storm bolt (J10 to J12). */
class StormTest {

    @Test
    void shiftAndRingKeyCycleTheModeForStormOnly() throws Exception {
        Play p = new Play();
        // Five sneaking taps step through all five modes and wrap back: 0 to 1, 2, 3, 4 and then
        // 0.
        String cycle = "sneak on\n" + "key ring down\nkey ring up\ntick\n".repeat(5) + "sneak off";
        shows(p.play("/flame set Storm\n" + cycle), "[chat] Sistema C.A.I. Mode: Lightning Storm\n[chat] Sistema C.A.I. Mode: Storm Rain\n"
                + "[chat] Sistema C.A.I. Mode: Storm Cloud\n[chat] Sistema C.A.I. Mode: Storm Sun\n[chat] Sistema C.A.I. Mode: Storm\n");
        // Under Sky the same keys print no mode line and set no hold flag.
        hides(p.play("/flame set Sky\n" + cycle + "\nstatus"), "Sistema C.A.I.", "cai_holding:1b");
    }

    @Test
    void stormHoldWithersWhatIsInTheCone() throws Exception {
        Play p = Play.withFlame("Storm", 0);
        // Zombies at z 5 ahead, z -5 behind and z 18 far ahead; after a three-tick hold and
        // release, nothing has wither yet.
        p.play("summon zombie 0 0 5\nsummon zombie 0 0 -5\nsummon zombie 0 0 18\nkey ring down\ntick 3\nkey ring up\ntick");
        hides(p.play("status"), "effects minecraft:wither");
        p.play("key ring down\ntick 10");
        String held = p.play("status");
        shows(held, "vongolafamily_cai_holding:1b", "#1 minecraft:zombie at (0.00, 0.00, 5.00) health 19.0 effects minecraft:wither 3");
        hides(held, "-5.00) health 20.0 effects", "18.00) health 20.0 effects");
        shows(p.play("key ring up\ntick\nstatus"), "vongolafamily_cai_holding:0b");
    }

    @Test
    void stormRainSlowsWeakensAndChipsAtMostOnceASecond() throws Exception {
        Play p = Play.withFlame("Storm", 2);
        p.play("summon zombie 0 0 5\nkey ring down\ntick 30\nkey ring up\ntick");
        shows(p.play("status"), "#1 minecraft:zombie at (0.00, 0.00, 5.00) health 11.0 effects minecraft:wither 1",
                "minecraft:slowness 2", "minecraft:weakness 1");
    }

    @Test
    void stormSunShootsANuggetAShotUntilNoneIsLeft() throws Exception {
        Play p = Play.withFlame("Storm", 4);
        p.play("give gold_nugget 4\nsummon zombie 0 0 9\nkey ring down\ntick 10");
        shows(p.play("frame"), "vongolafamily:storm_sun_shot (ThrownItemRenderer): item minecraft:fire_charge (ground)");
        String out = p.play("tick 10\nstatus\nkey ring up\ntick");
        shows(out, "vongolafamily_cai_holding:0b", "inventory \n");
        hides(out, "minecraft:zombie at (0.00, 0.00, 9.00) health 20.0");
    }

    @Test
    void lightningStormTapFiresABoltThatHurtsWhatItHits() throws Exception {
        Play p = Play.withFlame("Storm", 1);
        p.play("summon zombie 0 0 20\nkey ring down\ntick\nkey ring up\ntick");
        shows(p.play("frame"), "vongolafamily:lightning_storm_bolt (LightningStormBoltRenderer): scale 1.5 full bright; item minecraft:fire_charge");
        shows(p.play("tick 10\nstatus"), "#1 minecraft:zombie at (0.00, 0.00, 20.00) health 14.0");
        hides(p.play("look 0 30\nkey ring down\ntick\nkey ring up\ntick 3\nstatus"), "lightning_storm_bolt");
        hides(p.play("/flame set Sun\nkey ring down\ntick\nkey ring up\ntick\nstatus"), "lightning_storm_bolt");
    }
}
