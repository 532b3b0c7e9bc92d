/*
 * Holds an event's start, end and expiry as longs and parses timestamps into epoch milliseconds.
 * parseTimestamp accepts either a run of digits, read as seconds or milliseconds, or an ISO-style
 * local date-time with an optional offset. It returns 0 for blank or malformed input and for any
 * value below a fixed lower bound.
 */
package unnamed;

import java.io.Serializable;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.chrono.ChronoLocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.time.temporal.ChronoField;
import java.time.temporal.TemporalAccessor;

public final class EventTimes implements Serializable {
    public static final class Parser {
        /**
         * Never throws: null or blank input and parsing errors all yield 0.
         */
        public static long parseTimestamp(String value) {
            String raw = value != null
                    ? kotlin.text.StringsKt.trim((CharSequence) value).toString()
                    : null;

            if (raw == null) raw = "";
            long result = 0L;
            if (raw.length() != 0) {
                boolean digitsOnly = true;
                for (int c = 0; c < raw.length(); c++) {
                    char ch = raw.charAt(c);
                    // Accepts only ASCII '0' to '9'; a sign or a space sends the input to the date
                    // branch.
                    if (!('0' <= ch && ch < ':')) {
                        digitsOnly = false;
                        break;
                    }
                }

                if (digitsOnly) {
                    Long epoch = NumberParser.toLongOrNull(raw);
                    if (epoch != null) {
                        // Values under 10^12 count as seconds, so 1234567890 becomes 1234567890000
                        // ms. A digit string too long for a long parses to null and returns 0.
                        long ms = (epoch < 1000000000000L) ? epoch * 1000L : epoch;
                        if (ms >= 978307200000L) result = ms;
                    }
                } else {
                    // Rejects anything not shaped like yyyy-MM-ddTHH:mm:ss before the formatter is
                    // invoked.
                    if (raw.length() < 19 || raw.charAt(4) != '-' || raw.charAt(7) != '-' || raw.charAt(13) != ':') {
                        return 0L;
                    }
                    String str = raw;
                    // A space separator is replaced by the 'T' that ISO_LOCAL_DATE_TIME requires.
                    if (raw.length() > 10 && raw.charAt(10) == ' ') {
                        str = Strings2.concat(raw.substring(0, 10), "T", raw.substring(11));
                    }

                    long epochMillis = 0L;
                    try {
                        TemporalAccessor t = FORMATTER.parse(str);
                        ChronoLocalDateTime ldt = LocalDateTime.from(t);
                        // Uses the parsed offset when present, otherwise treats the time as UTC.
                        ZoneOffset z = (t.isSupported(ChronoField.OFFSET_SECONDS)) ? ZoneOffset.ofTotalSeconds(t.get(ChronoField.OFFSET_SECONDS)) : ZoneOffset.UTC;
                        epochMillis = ldt.toInstant(z).toEpochMilli();
                    } catch (Exception ignore) {}

                    if (epochMillis >= 978307200000L) result = epochMillis;
                }
            }
            return result;
        }
    }

    /**
     * ISO local date-time, optionally followed by an offset in either +HH:MM or +HHMM form.
     */
    public static final DateTimeFormatter FORMATTER = new DateTimeFormatterBuilder()
            .append(DateTimeFormatter.ISO_LOCAL_DATE_TIME)
            .optionalStart().appendOffset("+HH:MM", "").optionalEnd()
            .optionalStart().appendOffset("+HHMM", "").optionalEnd()
            .toFormatter();

    public final long start;
    public final long end;

    /**
     * Transient, so not serialized, and left out of toString.
     */
    public transient volatile long cachedStart;
    public transient volatile long cachedEnd;
    public final long expires;

    public EventTimes(long start, long end, long expires) {
        this.start = start;
        this.end = end;
        this.expires = expires;
    }

    @Override
    public final String toString() {
        return "EventTimes(start=" + this.start + ", end=" + this.end + ", expires=" + this.expires + ")";
    }
}
