package codx.onedimension;

/**
 * Thread-local flag marking whether the current thread is performing a fast lava placement.
 */
public final class FastLavaContext {
    private static final ThreadLocal<Boolean> FAST = new ThreadLocal<>();

    private FastLavaContext() {
    }

    /**
     * Enter an override window; must be paired with {@link #end()} in a finally block.
     */
    public static void begin(boolean fast) {
        FAST.set(fast);
    }

    public static void end() {
        FAST.remove();
    }

    public static boolean isFast() {
        return Boolean.TRUE.equals(FAST.get());
    }
}
