package support;

/**
 * Starts a StringBuilder that already holds the given text.
 */
public final class StringBuilders {
    public static StringBuilder startingWith(String text) {
        return new StringBuilder(text);
    }
}
