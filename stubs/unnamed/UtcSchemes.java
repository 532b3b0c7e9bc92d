package unnamed;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.util.Util;

import java.text.ParseException;

/*
 * Plain stand-in for the two ExoPlayer 1.x utility calls (that engine is not served; see DashPlayer)
 * that DashSourceLoader makes on a manifest's UTC timing element: comparing its scheme, and reading
 * a direct value's time (milliseconds since the epoch), done by ExoPlayer 2's served Util.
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
        } catch (ParserException e) {
            ParseException error = new ParseException(String.valueOf(value), 0);
            error.initCause(e);
            throw error;
        }
    }
}
