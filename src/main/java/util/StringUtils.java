package util;

public final class StringUtils {
    private StringUtils() {
    }

    /** Null, empty and whitespace-only strings are empty. */
    public static boolean isEmpty(String str) {
        // trim() drops every char up to U+0020, so a string of spaces, tabs or newlines counts as
        // empty.
        return str == null || str.trim().length() == 0;
    }

    public static String trim(String str) {
        return str == null ? null : str.trim();
    }

    /**
     * A null str gives null; target and replacement are not checked then.
     */
    public static String replace(String str, String target, String replacement) {
        return str == null ? null : str.replace(target, replacement);
    }
}
