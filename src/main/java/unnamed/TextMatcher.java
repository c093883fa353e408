/*
 * Pairs a text with two scale factors and compares strings to it case-insensitively, also
 * accepting the text with one trailing carriage return dropped.
 */
package unnamed;

public class TextMatcher {
    public static String LINE_END = "\r";

    public final String text;
    public final float scaleY;
    public final float scaleX;

    public TextMatcher(String text, float scaleX, float scaleY) {
        this.text = text;
        this.scaleY = scaleY;
        this.scaleX = scaleX;
    }

    public boolean matches(String str) {
        if (this.text.equalsIgnoreCase(str)) {
            return true;
        }
        // Only this.text is trimmed: text "OK\r" matches "ok", but text "OK" does not match
        // "ok\r".
        if (this.text.endsWith(LINE_END)) {
            String current = this.text;
            String trimmed = current.substring(0, current.length() - 1);
            if (trimmed.equalsIgnoreCase(str)) {
                return true;
            }
        }
        return false;
    }
}
