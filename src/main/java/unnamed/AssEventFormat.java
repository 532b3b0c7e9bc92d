/*
 * Reads a subtitle "Format:" line into the column positions of the start, end, style and text
 * fields plus the total field count, so that event lines can later be split by index.
 */
package unnamed;

import android.text.TextUtils;

public final class AssEventFormat {
    public final int start;
    public final int end;
    public final int style;
    public final int text;
    public final int count;

    public AssEventFormat(int i, int i2, int i3, int i4, int i5) {
        this.start = i;
        this.end = i2;
        this.style = i3;
        this.text = i4;
        this.count = i5;
    }

    public static AssEventFormat parse(String line) {
        boolean isFormatLine;
        if (line.startsWith("Format:")) {
            isFormatLine = true;
        } else {
            isFormatLine = false;
        }
        // A line without the "Format:" prefix is rejected by this check before any splitting.
        Checks.checkArgument(isFormatLine);
        // Seven characters skip the "Format:" prefix. For "Format: Layer, Start, End, Style, Text"
        // the keys become five entries, which gives start 1, end 2, style 3, text 4 and count 5.
        String[] keys = TextUtils.split(line.substring(7), ",");
        int startIndex = -1;
        int endIndex = -1;
        int styleIndex = -1;
        int textIndex = -1;
        for (int i = 0; i < keys.length; i++) {
            String key = AppUtils.toLowerInvariant(keys[i].trim());
            key.getClass();
            switch (key) {
                case "start":
                    startIndex = i;
                    break;
                case "end":
                    endIndex = i;
                    break;
                case "style":
                    styleIndex = i;
                    break;
                case "text":
                    textIndex = i;
                    break;
                default:
                    break;
            }
        }
        // Style may stay -1. A missing start, end or text column yields null. A repeated key keeps
        // its last index.
        if (startIndex != -1 && endIndex != -1 && textIndex != -1) {
            return new AssEventFormat(startIndex, endIndex, styleIndex, textIndex, keys.length);
        }
        return null;
    }
}
