/*
 * Builds daemon threads named by AppThreads.nameFor(4); being daemons, they never keep the process
 * alive on their own.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class DaemonThreadFactory3 implements ThreadFactory {
    @Override
    public final Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, AppThreads.nameFor(4));
        thread.setDaemon(true);
        return thread;
    }
}
