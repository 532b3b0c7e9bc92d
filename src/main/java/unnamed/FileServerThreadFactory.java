/*
 * Makes daemon threads named netfs-serve, which never keep the JVM alive on their own.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class FileServerThreadFactory implements ThreadFactory {
    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "netfs-serve");
        thread.setDaemon(true);
        return thread;
    }
}
