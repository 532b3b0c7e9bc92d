/*
 * Merges two comma-separated lists into one, with outer commas trimmed from each side, so the join
 * has no leading, trailing or doubled separator.
 */
package unnamed;

import android.text.TextUtils;

public final class CommaListMerger extends StringMerger {
    // Strips leading and trailing commas; returns null when the value holds nothing but commas.
    public static final String trimCommas(String string) {
        if (TextUtils.isEmpty(string)) {
            return string;
        }
        int trimStartIndex = 0;
        int trimEndIndex = string.length();
        for (int i = 0; i < string.length() && string.charAt(i) == ','; i++) {
            trimStartIndex++;
        }
        for (int i = string.length(); i > 0 && string.charAt(i - 1) == ','; i--) {
            trimEndIndex--;
        }
        // Only an all-comma value makes the two scans cross. For ",," the start becomes 2 and the
        // end becomes 0.
        if (trimEndIndex < trimStartIndex) {
            return null;
        }
        // Returns the same instance when nothing was trimmed. For ",a,b," the result is "a,b".
        return (trimStartIndex != 0 || trimEndIndex != string.length()) ? string.substring(trimStartIndex, trimEndIndex) : string;
    }

    @Override
    public final String mergeCommaLists(String first, String second) {
        String trimmedFirst = trimCommas(first);
        String trimmedSecond = trimCommas(second);
        // A null from an all-comma side counts as empty here. So ",," merged with "x," gives "x".
        if (TextUtils.isEmpty(trimmedFirst)) {
            return trimmedSecond;
        }
        return TextUtils.isEmpty(trimmedSecond) ? trimmedFirst : StringConcat.concat(trimmedFirst, ",", trimmedSecond);
    }
}
