/*
 * Creates daemon threads named vod-lookup, so they do not keep the JVM running after the other
 * threads end.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class VodLookupThreadFactory implements ThreadFactory {

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "vod-lookup");
        thread.setDaemon(true);
        return thread;
    }
}
