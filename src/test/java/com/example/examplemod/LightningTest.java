/*
 * Plays Lightning-flame scenarios: the Ten Year Bazooka granting timed Thunder Horns, Thunder Set
 * starting after its sound and checking its needs only then, its aura and stamina, and the
 * Electtrico moves cycled and dashed with the ring key. inThunderSet builds the shared starting
 * state.
 */
package com.example.examplemod;

import static com.example.examplemod.Play.hides;
import static com.example.examplemod.Play.shows;

import org.junit.jupiter.api.Test;

/** The Ten Year Bazooka, the Thunder Horns, Thunder Set, stamina and Electtrico Cornata (J20 to J26). */
class LightningTest {
    /**
     * Thunder Set starts on the 43rd tick after the press; the activation test sees nothing at 42.
     */
    private static final String THUNDER_SET_KEY = "key secondary down\nkey secondary up\ntick 43";

    /** A Lightning flame user wearing the horns, in Thunder Set. */
    private static Play inThunderSet() throws Exception {
        Play p = new Play();
        p.play("/flame set Lightning\nwear thunder_horns\n" + THUNDER_SET_KEY);
        return p;
    }

    @Test
    void tenYearBazookaGivesHornsAfterFortyTicksOfUse() throws Exception {
        Play p = new Play();
        // 39 ticks of use is one short, so the bazooka stays in hand.
        shows(p.play("hold ten_year_bazooka\nuse 39\nstatus"), "main hand 1 vongolafamily:ten_year_bazooka, head empty");
        String out = p.play("use 40\nstatus\nframe");
        // Expiry is 12000 ticks after the use finished: 39 + 40 = 79, giving 12079. The second
        // bazooka finishes 40 ticks later, giving 12119, and with the head taken its horns are
        // listed at 1.
        shows(out, "[sounds] minecraft:entity.generic.explode x1",
                "main hand empty, head 1 vongolafamily:thunder_horns{vongolafamily_horns_expire_tick:12079L}",
                "armor head vongolafamily:thunder_horns model ThunderHornsArmorModel; part left_horn; part right_horn");
        shows(p.play("hold ten_year_bazooka\nuse 40\nstatus"), "1: 1 vongolafamily:thunder_horns{vongolafamily_horns_expire_tick:12119L}");
    }

    @Test
    void hornsGoBackWhenTheyExpire() throws Exception {
        Play p = new Play();
        p.play("hold ten_year_bazooka\nuse 40\ntick 11999");
        shows(p.play("status"), "head 1 vongolafamily:thunder_horns");
        // Worn from tick 40, the horns are still there at 40 + 11999 and leave on the next tick,
        // 12040.
        String out = p.play("tick\nstatus");
        shows(out, "[action bar] Your Thunder Horns have been sent back to 10 years from now", "[particles] minecraft:explosion x16",
                "minecraft:entity.item.break x1", "head empty");
    }

    @Test
    void thunderSetActivatesAfterItsSoundAndIsRefusedWithoutItsNeeds() throws Exception {
        Play p = new Play();
        // The sound plays first, and the refusal only comes when the activation follows it.
        shows(p.play("/flame set Lightning\n" + THUNDER_SET_KEY), "[sounds] vongolafamily:thunder_set x1", "[action bar] Thunder Horns required.");
        // The flame switches to Storm 10 ticks after the press and the refusal comes 33 later, so
        // the flame is checked when Thunder Set activates, not when the key is pressed.
        shows(p.play("wear thunder_horns\nkey secondary down\nkey secondary up\ntick 10\n/flame set Storm\ntick 33\n/flame set Lightning"),
                "[action bar] You must be a Lightning flame user.");
        p.play("/hyperwill set 2\nsummon zombie 0 0 3\nsummon zombie 0 0 9");
        String active = p.play("key secondary down\nkey secondary up\ntick 42");
        hides(active, "minecraft:fire placed");
        String on = p.play("tick\nstatus");
        // Activation hits the zombie 3 blocks away for 6 (20 to 14) and leaves the one at 9
        // untouched. With Hyper Will level 2, stamina shows 120 of 120.
        shows(on, "minecraft:fire placed", "effects vongolafamily:thunder_set 0 (2799 ticks)",
                "movement_speed 0.115, generic.attack_damage 4.0", "vongolafamily_stamina_cur:120,vongolafamily_stamina_max:120",
                "#1 minecraft:zombie at (0.00, 0.00, 3.00) health 14.0", "#2 minecraft:zombie at (0.00, 0.00, 9.00) health 20.0");
        shows(p.play(THUNDER_SET_KEY), "[action bar] Thunder Set is already active.");
        shows(p.play("tick 2800\nstatus"), "effects \n", "movement_speed 0.1, generic.attack_damage 1.0");
    }

    @Test
    void thunderSetAuraRunsWhileActiveAndEndsWithTheFlame() throws Exception {
        Play p = inThunderSet();
        shows(p.play("tick 100"), "minecraft:electric_spark", "minecraft:dust", "minecraft:block.respawn_anchor.ambient");
        // Changing the flame to Rain ends Thunder Set within 20 ticks, and no sparks follow.
        shows(p.play("/flame set Rain\ntick 20\nstatus"), "effects \n", "movement_speed 0.1, generic.attack_damage 1.0");
        hides(p.play("tick 100"), "electric_spark");
    }

    @Test
    void staminaRegeneratesFasterInThunderSetPaidFromSaturationAndShowsOnTheHud() throws Exception {
        Play p = new Play();
        // Outside Thunder Set, stamina reaches 4 after 40 ticks and the stamina overlay draws
        // nothing.
        shows(p.play("tick 40\nframe\nstatus"), "vongolafamily_stamina_cur:4,", "overlay vongolafamily:stamina: nothing");
        p = inThunderSet();
        p.host.player.getPersistentData().m_128405_("vongolafamily_stamina_cur", 50);
        // In Thunder Set, 50 rises to 55 in 20 ticks, faster than 4 in 40, and the cost shows as
        // saturation 4.0. The maximum here is 100, against 120 at level 2 above.
        shows(p.play("tick 20\nframe\nstatus"), "text \"55 / 100\"", "vongolafamily_stamina_cur:55,", "saturation 4.0");
    }

    @Test
    void sneakAndRingKeyCycleTheLightningMove() throws Exception {
        Play p = new Play();
        String cycle = "sneak on\nkey ring down\ntick\nkey ring up\ntick\nsneak off";
        shows(p.play("/flame set Lightning\n" + cycle), "[action bar] Lightning Move: ELECTTRICO REVERSE");
        shows(p.play(cycle), "[action bar] Lightning Move: ELECTTRICO CORNATA");
    }

    @Test
    void electtricoCornataDashesHitsAndStopsOnReleaseOrWithoutStamina() throws Exception {
        Play p = inThunderSet();
        p.play("summon zombie 0 0 6\nkey ring down\ntick 8");
        // Holding the ring key 8 ticks has carried the player 1.25 along z.
        shows(p.play("status"), "Dev #0 at (0.00, 0.00, 1.25)", "vongolafamily_electtrico_cornata_active:1b");
        String hit = p.play("tick 4\nstatus\nkey ring up\ntick 3\nstatus");
        // Four more ticks at 1.25 each give 1.25 + 5.0 = 6.25, passing the zombie at z 6, which
        // takes 2. Three ticks after release the dash is off.
        shows(hit, "Dev #0 at (0.00, 0.00, 6.25)", "#2 minecraft:zombie at (0.00, 0.00, 6.00) health 18.0", "cornata_active:0b");
        p.host.player.getPersistentData().m_128405_("vongolafamily_stamina_cur", 10);
        // With stamina set to 10, the dash is not active at the check after 40 ticks of holding.
        shows(p.play("key ring down\ntick 40\nstatus\nkey ring up\ntick"), "vongolafamily_electtrico_cornata_active:0b");
    }
}
