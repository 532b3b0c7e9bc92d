/*
 * Opens a URI with its format, format list, shifter, map and input as a ChannelWrapper, and can
 * throw IOException; factory is a shared DefaultOpener.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public interface Opener {
    public static final DefaultOpener factory = new DefaultOpener(0);

    ChannelWrapper open(Uri uri, ExoFormat format, List formats, TimestampShifter shifter, Map map, InputSource input) throws IOException;
}
