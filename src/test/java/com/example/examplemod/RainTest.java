/*
 * Plays Rain-flame scenarios through Play: the secondary key swapping between bamboo and Shigure
 * swords, the sneak-and-ring-key form cycle, and what holding or tapping the ring key does in each
 * form. Play.withFlame picks the form by the number of cycles and waits out the join protection,
 * so hits land as scripted.
 */
package com.example.examplemod;

import static com.example.examplemod.Play.hides;
import static com.example.examplemod.Play.shows;

import net.minecraft.network.chat.Component;

import org.junit.jupiter.api.Test;

/** The ring key's tap and hold for the Rain flame, the sword swap and the hold heartbeat (J13 to J18, J33). */
class RainTest {

    @Test
    void secondaryKeySwapsTheSwordsKeepingNameAndTag() throws Exception {
        Play p = new Play();
        p.play("/flame set Rain\nhold bamboo_sword");
        // The custom name set here must come through both swaps.
        p.host.player.m_21205_().m_41714_(Component.m_237113_("Yamamoto's"));
        String press = "key secondary down\ntick\nkey secondary up\ntick\nstatus";
        shows(p.play(press), "main hand 1 vongolafamily:shigure_soen_ryu_sword{display:{Name:\"Yamamoto's\"}}");
        shows(p.play(press), "main hand 1 vongolafamily:bamboo_sword{display:{Name:\"Yamamoto's\"}}");
        // Under Storm the press leaves the bamboo sword as it is.
        shows(p.play("/flame set Storm\n" + press), "main hand 1 vongolafamily:bamboo_sword");
    }

    @Test
    void sneakAndRingKeyCycleTheShigureForm() throws Exception {
        Play p = new Play();
        String out = p.play("/flame set Rain\nsneak on\n" + "key ring down\ntick\nkey ring up\ntick\n".repeat(9));
        shows(out, "[action bar] Shigure Form: ROLLING RAIN", "[action bar] Shigure Form: DUPLICATE RAIN",
                "[action bar] Shigure Form: AXLE OF RAIN");
        // Nine cycles print the three listed forms and none named Sistema.
        hides(out, "Sistema");
    }

    @Test
    void rainyEveryTenDaysFreezesAndBlocksDamageWhileHeld() throws Exception {
        Play p = Play.withFlame("Rain", 3);
        // Form 3: holding for 8 ticks drops speed to 0.0, and the 5 damage is blocked, so health
        // stays at 20.
        p.play("summon zombie 0 0 2\nkey ring down\ntick 8\nhurt 5 1");
        shows(p.play("status"), "health 20.0", "movement_speed 0.0,");
        // After release and 11 ticks, the same hit lands (20 to 15) and speed is back at 0.1.
        p.play("key ring up\ntick 11\nhurt 5 1");
        shows(p.play("status"), "health 15.0", "movement_speed 0.1,");
        Play wrongForm = Play.withFlame("Rain", 2);
        // Form 2 gives no such block, and the hit takes 5.
        shows(wrongForm.play("key ring down\ntick 8\nhurt 5\nstatus\nkey ring up\ntick"), "health 15.0");
    }

    @Test
    void tranquilRainReflectsTheNextHitThenCoolsDown() throws Exception {
        Play p = Play.withFlame("Rain", 5);
        // Without the Shigure sword in hand, the hold never sets the tranquil flag.
        String noSword = p.play("summon zombie 0 0 2\nkey ring down\ntick 8\nstatus\nkey ring up\ntick");
        hides(noSword, "vongolafamily_tranquil_hold:1b");
        p.play("hold shigure_soen_ryu_sword\nkey ring down\ntick 8\nhurt 5 1");
        // With the sword, the hit is turned back: the player keeps 20 and stays put, and the
        // zombie loses 5 and gets slowness 1 for 60 ticks. The hold ends and a 10.0 s cooldown
        // starts.
        shows(p.play("status\nframe"), "Dev #0 at (0.00, 0.00, 0.00) motion (0.00, 0.00, 0.00) health 20.0",
                "#1 minecraft:zombie at (0.00, 0.00, 2.00) health 15.0 effects minecraft:slowness 1 (60 ticks)",
                "vongolafamily_tranquil_hold:0b", "text \"Ability CD: 10.0s\"");
        String coolingDown = p.play("key ring up\ntick 2\nkey ring down\ntick 8\nhurt 5 1\nstatus\nkey ring up\ntick");
        // During the cooldown the hold does nothing: the player takes the 5 and the zombie stays
        // at 15.
        shows(coolingDown, "health 15.0 food", "#1 minecraft:zombie at (0.00, 0.00, 2.00) health 15.0");
        // 10 s is 200 ticks; with 11 ticks already spent, 200 more shows Ready.
        shows(p.play("tick 200\nframe"), "text \"Ability: Ready\"");
    }

    @Test
    void earlySummerRainSlashesInFrontAfterTheTap() throws Exception {
        Play p = Play.withFlame("Rain", 4);
        String tap = "key ring down\ntick\nkey ring up\n";
        p.play("summon zombie 0 0 2\nsummon cow 0 0 -2\n" + tap + "tick 5");
        // Form 4 without the sword: the tap does nothing.
        shows(p.play("status"), "minecraft:zombie at (0.00, 0.00, 2.00) health 20.0");
        p.play("hold shigure_soen_ryu_sword\n" + tap + "tick 5");
        shows(p.play("status"), "minecraft:zombie at (0.00, 0.00, 2.00) health 20.0");
        // With the sword, nothing has landed 5 ticks after the release, but by 11 the slash has
        // taken 10 from both the zombie at z 2 and the cow at z -2.
        String slashed = p.play("tick 6\nstatus");
        shows(slashed, "[sounds] minecraft:entity.player.attack.sweep x1", "zombie at (0.00, 0.00, 2.00) health 10.0",
                "cow at (0.00, 0.00, -2.00) health 10.0");
    }

    @Test
    void duplicateRainMakesAnImmuneCloneThatSwapsPlacesOnAHit() throws Exception {
        Play p = Play.withFlame("Rain", 8);
        p.play("wear thunder_horns\nhold shigure_soen_ryu_sword\nsummon zombie 0 0 3\nkey ring down\ntick\nkey ring up\ntick");
        String frame = p.play("frame");
        // The clone renders with the player model and the player's own skin path, plus the worn
        // horns and the held sword.
        shows(frame, "#2 vongolafamily:player_clone (PlayerCloneRenderer): model PlayerModel texture minecraft:skins/"
                        + p.host.player.m_20148_(), "armor head vongolafamily:thunder_horns model ThunderHornsArmorModel; part left_horn; part right_horn",
                "item vongolafamily:shigure_soen_ryu_sword (third_person_right_hand)");
        p.host.player.m_6034_(4, 0, 0);
        String swapped = p.play("attack 2\nhurt 5 1\nstatus");
        // Hitting the clone swaps places: the player ends at the origin unhurt, and the clone
        // stands at (4, 0, 0) with 20 health.
        shows(swapped, "[sounds] minecraft:entity.enderman.teleport x1", "Dev #0 at (0.00, 0.00, 0.00) motion",
                "health 20.0 food", "#2 vongolafamily:player_clone at (4.00, 0.00, 0.00) health 20.0");
        // 15 ticks later a hit of 6 lands in full, 20 to 14.
        shows(p.play("tick 15\nhurt 6 1\nstatus"), "health 14.0 food");
        String gone = p.play("tick 200\nstatus");
        // Within 200 ticks the clone is gone and the flag is cleared.
        shows(gone, "vongolafamily_duplicate_active:0b");
        hides(gone, "player_clone");
    }

    @Test
    void aStaleHeartbeatEndsTheHold() throws Exception {
        Play p = Play.withFlame("Rain", 3);
        p.play("key ring down\ntick 8");
        // With the ring key still down, twelve secondary presses and 12 ticks leave the hold ended
        // and speed back at 0.1.
        String stale = p.play("key secondary down\nkey secondary up\n".repeat(12) + "tick 12\nstatus");
        shows(stale, "vongolafamily_rainy10_hold:0b", "movement_speed 0.1,");
        p.play("key ring up\ntick");
    }
}
