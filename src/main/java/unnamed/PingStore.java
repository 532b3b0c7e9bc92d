package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Keeps buffered pings (BeaconDispatcher buffers them when its config says so); writes run one by one. */
public final class PingStore {
    private final ExecutorService writer = Executors.newSingleThreadExecutor();
    public final List<TimedEntry> entries = new ArrayList<>();

    public final void submit(Runnable task) {
        writer.execute(task);
    }

    public final synchronized void add(TimedEntry entry) {
        entries.add(entry);
    }
}
