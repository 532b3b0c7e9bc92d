/*
 * Creates threads named "doh" marked as daemons, so they never keep the JVM running once all other
 * threads end.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class DaemonThreadFactory implements ThreadFactory {
    @Override
    public final Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "doh");
        thread.setDaemon(true);
        return thread;
    }
}
