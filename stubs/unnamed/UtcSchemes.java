package unnamed;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.util.Util;

import java.text.ParseException;

/**
 * The two helpers that resolving a manifest's UTC timing element needs: comparing its scheme and
 * reading an xs:dateTime value (milliseconds since the epoch).
 */
public final class UtcSchemes {
    private UtcSchemes() {
    }

    public static boolean matches(String scheme, String expected) {
        return Util.areEqual(scheme, expected);
    }

    public static long parse(String value) throws ParseException {
        try {
            return Util.parseXsDateTime(value);
        } catch (ParserException | RuntimeException e) {
            ParseException error = new ParseException("Invalid date/time format: " + value, 0);
            error.initCause(e);
            throw error;
        }
    }
}
