package unnamed;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final String prefix;

    public NamedThreadFactory(String str) {
        this.prefix = str;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        // Every thread gets the same name, the prefix itself, and the maximum priority.
        Thread thread = new Thread(runnable, this.prefix);
        thread.setPriority(Thread.MAX_PRIORITY);
        return thread;
    }
}
