package unnamed;

import java.util.List;

/**
 * Number parsing from text. The ...OrNull forms and those that take a radix give null for text
 * that is not a number in that radix; parse(String) throws instead.
 */
public final class NumberParser {

    private NumberParser() {
    }

    /** Integer of s in radix (decimal for a radix below 2), or null. */
    public static Integer toIntOrNull(int radix, String s) {
        if (s == null) {
            return null;
        }
        try {
            return Integer.valueOf(Integer.parseInt(s, radix < Character.MIN_RADIX ? 10 : radix));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static Integer parseIntOrNull(int radix, String s) {
        return toIntOrNull(radix, s);
    }

    public static Integer parseInt(int radix, String s) {
        return toIntOrNull(radix, s);
    }

    public static Integer parseInteger(int radix, String s) {
        return toIntOrNull(radix, s);
    }

    public static Integer parseOrNull(int radix, String s) {
        return toIntOrNull(radix, s);
    }

    public static Integer parseNumber(int radix, String s) {
        return toIntOrNull(radix, s);
    }

    public static Integer parse(int radix, String s) {
        return toIntOrNull(radix, s);
    }

    public static Integer tryParse(int radix, String s) {
        return toIntOrNull(radix, s);
    }

    /** A decimal long; text that is not one throws NumberFormatException. */
    public static Long parse(String s) {
        return Long.valueOf(Long.parseLong(s));
    }

    public static Long toLongOrNull(String s) {
        if (s == null) {
            return null;
        }
        try {
            return Long.valueOf(Long.parseLong(s));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static Long parseLong(String s) {
        return toLongOrNull(s);
    }

    public static Long parseLongOrNull(String s) {
        return toLongOrNull(s);
    }

    /** A finite or infinite double in Java's notation, or null; hex floats and "NaN" included. */
    public static Double toDoubleOrNull(String s) {
        if (s == null || s.isEmpty() || Character.isWhitespace(s.charAt(0))
                || Character.isWhitespace(s.charAt(s.length() - 1))) {
            return null;
        }
        try {
            return Double.valueOf(Double.parseDouble(s));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static Double parseDouble(String s) {
        return toDoubleOrNull(s);
    }

    public static Double parseDoubleOrNull(String s) {
        return toDoubleOrNull(s);
    }

    public static Float toFloatOrNull(String s) {
        Double d = toDoubleOrNull(s);
        return d == null ? null : Float.valueOf(Float.parseFloat(s));
    }

    public static Float parseFloat(String s) {
        return toFloatOrNull(s);
    }

    /** True when s is not empty and holds only decimal digits. */
    public static boolean isNumeric(String s) {
        if (s.isEmpty()) {
            return false;
        }
        for (int i = 0; i < s.length(); i++) {
            if (!Character.isDigit(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /** Adds each run of decimal digits in s to out, in order. */
    public static void splitNumbers(String s, List<String> out) {
        int start = -1;
        for (int i = 0; i <= s.length(); i++) {
            boolean digit = i < s.length() && Character.isDigit(s.charAt(i));
            if (digit && start < 0) {
                start = i;
            } else if (!digit && start >= 0) {
                out.add(s.substring(start, i));
                start = -1;
            }
        }
    }
}
