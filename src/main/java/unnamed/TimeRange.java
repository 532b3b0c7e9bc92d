/*
 * Parses an npt time range such as npt=10.5-20 into start and end milliseconds, rejecting ranges
 * that end before they start.
 */
package unnamed;

import com.google.android.exoplayer2.C;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class TimeRange {
    /**
     * Starts at 0 and has no end, TIME_UNSET marking an open end.
     */
    public static final TimeRange DEFAULT_RANGE;
    public static final Pattern NPT_PATTERN;
    public final long endMs;
    public final long startMs;

    static {
        // Accepts npt= or npt:, a start of digits and dots or now, a dash with optional spaces,
        // and an optional end; npt=now- matches with no end.
        NPT_PATTERN = Pattern.compile("npt[:=]([.\\d]+|now)\\s?-\\s?([.\\d]+)?");
        DEFAULT_RANGE = new TimeRange(0L, C.TIME_UNSET);
    }

    public TimeRange(long startMs, long endMs) {
        this.startMs = startMs;
        this.endMs = endMs;
    }

    public static TimeRange parse(String str) throws ParserException {
        long start;
        Matcher matcher = NPT_PATTERN.matcher(str);
        Pattern pattern = com.google.android.exoplayer2.source.rtsp.h.a;
        if (matcher.matches()) {
            String group = matcher.group(1);
            if (group == null) {
                throw ParserException.createForCause(null, str);
            }
            int sdkInt = PlatformInfo.sdkInt;
            if ("now".equals(group)) {
                start = 0L;
            } else {
                // Seconds become milliseconds truncated toward zero: 10.5 gives 10500.
                start = (long) (Float.parseFloat(group) * 1000.0f);
            }
            String group2 = matcher.group(2);
            long end = C.TIME_UNSET;
            if (group2 != null) {
                try {
                    end = (long) (Float.parseFloat(group2) * 1000.0f);
                    // An end equal to the start is allowed; npt=20-10 fails here.
                    if (end < start) {
                        throw ParserException.createForCause(null, str);
                    }
                } catch (NumberFormatException e) {
                    // A malformed end such as 1.2.3 is reported with the end text rather than the
                    // whole header.
                    throw ParserException.createForCause(e, group2);
                }
            }
            return new TimeRange(start, end);
        }
        throw ParserException.createForCause(null, str);
    }
}
