/*
 * Helpers for reading WebVTT text: checking the header line, parsing percentages and converting
 * timestamps to microseconds.
 */
package unnamed;

import java.util.regex.Pattern;

public final class WebvttParsingUtil {

    public static final java.util.regex.Pattern WEBVTT_HEADER_PATTERN;

    static {
        // Allows an optional byte-order mark, then WEBVTT alone or followed by a space or tab and
        // any text; WEBVTTX fails.
        WEBVTT_HEADER_PATTERN = Pattern.compile("^\ufeff?WEBVTT(( |\t).*)?$");
    }

    public static final float parsePercentage(final String s) throws java.lang.NumberFormatException {
        if (s.endsWith("%")) {
            // 50% gives 0.5; a value without % is rejected.
            return Float.parseFloat(s.substring(0, s.length() - 1)) / 100.0f;
        }
        throw new java.lang.NumberFormatException("Percentages must end with %");
    }

    public static final long parseTimestampUs(final String s) throws java.lang.NumberFormatException {
        final String[] split = s.split("\\.", 2);
        final String[] split2 = split[0].split(":");
        long n = 0L;
        var split2Length = split2.length;
        for (var index = 0; index < split2Length; ++index) {
            n = n * 60L + Long.parseLong(split2[index]);
        }
        // 01:02:03.004 gives 3723 seconds, 3723004 ms and 3723004000 microseconds, and mm:ss.ttt
        // works the same way; without a dot, split[1] throws ArrayIndexOutOfBoundsException.
        return (n * 1000L + Long.parseLong(split[1])) * 1000L;
    }

    public static final void validateHeader(final ByteBuffer2 parsableByteArray) throws LegacyParserException {
        final String f = parsableByteArray.readLine();
        if (f == null || !WebvttParsingUtil.WEBVTT_HEADER_PATTERN.matcher((java.lang.CharSequence)f).matches()) {
            throw new LegacyParserException(FormatUtil.concat("Expected WEBVTT. Got ", f));
        }
    }
}
