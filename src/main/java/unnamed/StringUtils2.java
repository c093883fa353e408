/*
 * Treats a char sequence as empty when it is null or has no characters.
 */
package unnamed;

public final class StringUtils2 {
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}
