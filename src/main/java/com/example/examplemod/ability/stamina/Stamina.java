/*
 * Stores a player's current and maximum stamina as two ints in persistent player data. Every write
 * of the current value clamps it into the range 0 to max.
 */
package com.example.examplemod.ability.stamina;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;

public class Stamina {
    private static final String KEY_CUR = "vongolafamily_stamina_cur";
    private static final String KEY_MAX = "vongolafamily_stamina_max";

    public static int getCur(ServerPlayer sp) {
        CompoundTag tag = sp.getPersistentData();
        return tag.m_128451_(KEY_CUR);
    }

    public static int getMax(ServerPlayer sp) {
        CompoundTag tag = sp.getPersistentData();
        int max = tag.m_128451_(KEY_MAX);
        // Any stored value of zero or below is treated as a cap of 100.
        return max <= 0 ? 100 : max; // default nếu chưa set
    }

    public static void setMax(ServerPlayer sp, int max) {
        if (max < 1) max = 1;
        sp.getPersistentData().m_128405_(KEY_MAX, max);
        int cur = getCur(sp);
        // Lowering the cap pulls the current value down with it: with cur 120 and a new max of 80,
        // cur becomes 80.
        if (cur > max) setCur(sp, max);
    }

    public static void setCur(ServerPlayer sp, int cur) {
        int max = getMax(sp);
        if (cur < 0) cur = 0;
        if (cur > max) cur = max;
        sp.getPersistentData().m_128405_(KEY_CUR, cur);
    }

    public static void fillToMax(ServerPlayer sp) {
        setCur(sp, getMax(sp));
    }

    public static boolean consume(ServerPlayer sp, int amount) {
        // Amounts of zero or below succeed without spending anything. A balance that is too small
        // fails and leaves stamina unchanged; for example, cur 30 consuming 50 returns false.
        if (amount <= 0) return true;
        int cur = getCur(sp);
        if (cur < amount) return false;
        setCur(sp, cur - amount);
        return true;
    }

    public static void add(ServerPlayer sp, int amount) {
        if (amount <= 0) return;
        // Any amount past the cap is dropped by setCur: cur 90, max 100, add 25 gives 100.
        setCur(sp, getCur(sp) + amount);
    }
}
