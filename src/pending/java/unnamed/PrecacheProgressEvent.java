/*
 * Sends a precache-progress report to a VideoEventTarget when run. It builds a map of strings with
 * event "precacheProgress", the source and cached source, both byte counts in decimal, and
 * cacheReady set to "0", then passes it to EventDispatcher.dispatch.
 */
package unnamed;

import java.util.HashMap;

public final class PrecacheProgressEvent implements Runnable {
    public final String cachedSrc;
    public final int bytesLoaded;
    public final int totalBytes;
    public final VideoEventTarget listener;
    public final String src;

    public PrecacheProgressEvent(VideoEventTarget listener, String str, String str2, int i, int i2) {
        this.src = str;
        this.cachedSrc = str2;
        this.bytesLoaded = i;
        this.totalBytes = i2;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // A new map is built on every run, so running the task twice dispatches two separate maps
        // with the same contents.
        HashMap mapHashMap = new HashMap();
        mapHashMap.put("event", "precacheProgress");
        mapHashMap.put("src", this.src);
        mapHashMap.put("cachedSrc", this.cachedSrc);
        mapHashMap.put("bytesLoaded", Integer.toString(this.bytesLoaded));
        mapHashMap.put("totalBytes", Integer.toString(this.totalBytes));
        mapHashMap.put("cacheReady", "0");
        EventDispatcher.dispatch(this.listener, mapHashMap);
    }
}
