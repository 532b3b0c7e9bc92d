/*
 * Creates every thread under the name tracer-scheduler; each thread takes its daemon status and
 * priority from the thread that creates it.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class TracerThreadFactory implements ThreadFactory {
    public TracerThreadFactory() {
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        return new Thread(runnable, "tracer-scheduler");
    }
}
