/*
 * Static helpers that start a StringBuilder with given text or join two strings.
 */
package text;

public final class TextBuilder {
    private TextBuilder() {
    }

    public static StringBuilder startWith(String text) {
        return new StringBuilder(text);
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
