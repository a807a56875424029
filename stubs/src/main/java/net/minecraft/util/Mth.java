// Stand-in for Minecraft 1.19.2's Mth.
package net.minecraft.util;

public class Mth {
    /**
     * This is exact here, while the game's uses a table approximation.
     */
    public static double m_14136_(double y, double x) { return Math.atan2(y, x); }
    public static float m_14179_(float delta, float start, float end) { return start + delta * (end - start); }
}
