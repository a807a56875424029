// Stand-in for Minecraft 1.19.2's InteractionResultHolder.
package net.minecraft.world;

public class InteractionResultHolder<T> {
    /**
     * The result is a plain name here, while the game stores an InteractionResult that getResult
     * returns.
     */
    private final String result;
    private final T object;

    private InteractionResultHolder(String result, T object) { this.result = result; this.object = object; }

    public static <T> InteractionResultHolder<T> m_19096_(T object) { return new InteractionResultHolder<>("CONSUME", object); }
    public static <T> InteractionResultHolder<T> m_19098_(T object) { return new InteractionResultHolder<>("PASS", object); }
    public static <T> InteractionResultHolder<T> m_19100_(T object) { return new InteractionResultHolder<>("FAIL", object); }

    public T m_19095_() { return object; }
    @Override public String toString() { return result; }
}
