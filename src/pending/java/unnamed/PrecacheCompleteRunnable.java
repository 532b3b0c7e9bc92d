/*
 * Builds a "precacheComplete" event as a string map holding the source, the cached source and the
 * total byte count. When run, it passes the map to EventReporter.sendEvent with the stored
 * reporter.
 */
package unnamed;

import java.util.HashMap;

public final class PrecacheCompleteRunnable implements Runnable {
    public final String src;
    public final String cachedSrc;
    public final int totalBytes;
    public final EventReporter reporter;

    public PrecacheCompleteRunnable(final EventReporter reporter, final String src,
                                    final String cachedSrc, final int totalBytes) {
        this.src = src;
        this.cachedSrc = cachedSrc;
        this.totalBytes = totalBytes;
        this.reporter = reporter;
    }

    @Override
    public final void run() {
        HashMap map = new HashMap<>();
        map.put("event", "precacheComplete");
        map.put("src", src);
        map.put("cachedSrc", cachedSrc);
        // The count is sent as decimal text, for example 1048576 becomes "1048576", so every value
        // in the map is a string.
        map.put("totalBytes", Integer.toString(totalBytes));
        EventReporter.sendEvent(reporter, map);
    }
}
