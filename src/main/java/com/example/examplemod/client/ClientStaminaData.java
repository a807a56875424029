/*
 * Holds the stamina values last passed to set, for the HUD to read. Max is kept at 1 or more, so
 * dividing by it never hits zero.
 */
package com.example.examplemod.client;

public class ClientStaminaData {
    private static int cur = 0;
    private static int max = 100;

    public static void set(int c, int m) {
        cur = c;
        max = Math.max(1, m);
    }

    public static int getCur() {
        return cur;
    }

    public static int getMax() {
        return max;
    }
}
