// The stand-in host's output: what the game showed the player, with particles, sounds and block changes counted by type.
package standin;

import java.io.PrintStream;
import java.util.Map;
import java.util.TreeMap;

public final class Console {
    public static PrintStream out = System.out;
    private static final Map<String, Map<String, Integer>> COUNTS = new TreeMap<>();

    public static void line(String text) { out.println(text); }

    public static void count(String kind, String what, int n) {
        COUNTS.computeIfAbsent(kind, k -> new TreeMap<>()).merge(what, n, Integer::sum);
    }

    /** Prints and clears the counts gathered since the last flush, one line a kind. */
    public static void flush() {
        COUNTS.forEach((kind, counts) -> {
            StringBuilder sb = new StringBuilder("[" + kind + "]");
            counts.forEach((what, n) -> sb.append(' ').append(what).append(" x").append(n).append(','));
            line(sb.substring(0, sb.length() - 1));
        });
        COUNTS.clear();
    }
}
