package unnamed;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

/**
 * The SubStation Alpha format (SSA "[V4 Styles]" and ASS "[V4+ Styles]"): SubtitleLineParser reads
 * it line by line and uses these helpers for the "Format:" field lists, the fields of a line, the
 * "H:MM:SS.cc" times and the style alignments. Until a section's Format line is read, its field
 * list is empty, so its lines give nothing.
 */
public final class SubtitleUtils implements SubtitleFormat {

    /** A style's alignment, on the numeric keypad (1 bottom left to 9 top right). */
    public static final class Style {
        public final int alignment;

        public Style(int alignment) {
            this.alignment = alignment;
        }
    }

    /** The field names of a "Format:" line, lower-cased and trimmed, in their order. */
    public static List parseFormat(String value) {
        ArrayList names = new ArrayList();
        for (String name : value.split(",")) {
            names.add(name.trim().toLowerCase(Locale.ROOT));
        }
        return names;
    }

    /** The trimmed field of a line that the format names, or null when the format or the line lacks it. */
    public static String getField(ErrorHolder format, List parts, String name) {
        int index = ((List) format.value).indexOf(name);
        if (index < 0 || index >= parts.size()) {
            return null;
        }
        return ((String) parts.get(index)).trim();
    }

    /** "H:MM:SS.cc" (hundredths) in ms, or null when the text is not such a time. */
    public static Long parseTimestamp(String text) {
        String[] fields = text.trim().split(":");
        if (fields.length != 3) {
            return null;
        }
        try {
            long hours = Long.parseLong(fields[0].trim());
            long minutes = Long.parseLong(fields[1].trim());
            String[] seconds = fields[2].trim().split("\\.");
            long wholeSeconds = Long.parseLong(seconds[0]);
            long hundredths = seconds.length > 1 ? Long.parseLong(seconds[1]) : 0;
            return ((hours * 60 + minutes) * 60 + wholeSeconds) * 1000 + hundredths * 10;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * SSA's legacy alignment on the keypad: 1 to 3 are the bottom row, adding 4 gives the top row
     * (5 to 7) and adding 8 the middle row (9 to 11). Other values stay as they are.
     */
    public static int toNumpadAlignment(int legacy) {
        if (legacy >= 5 && legacy <= 7) {
            return legacy + 2;
        }
        if (legacy >= 9 && legacy <= 11) {
            return legacy - 5;
        }
        return legacy;
    }

    @Override
    public final void parse(StringReader reader, SubtitleSink sink) {
        ErrorHolder section = new ErrorHolder();
        section.value = "";
        ErrorHolder styleFormat = new ErrorHolder();
        styleFormat.value = Collections.emptyList();
        ErrorHolder eventFormat = new ErrorHolder();
        eventFormat.value = Collections.emptyList();
        CueSink cues = sink::onParsed;
        kotlin.io.TextStreamsKt.forEachLine(reader, new SubtitleLineParser(section, new BooleanRef(), styleFormat, this, new HashMap(), eventFormat, new HashSet(), cues));
    }

    /** SSA and ASS files open with a "[Script Info]" section. */
    @Override
    public final boolean canParse(List<String> lines) {
        for (String line : lines) {
            if (line.trim().equalsIgnoreCase("[script info]")) {
                return true;
            }
        }
        return false;
    }
}
