package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * A stand-in for the ad SDK's internals: the adapters' initialisation status that DeferredReports
 * reports. No adapter is ever initialised here, so it is ready at once with no statuses.
 */
public class StatusTracker {
    public boolean ready = true;
    public final Executor executor = Runnable::run;
    public final Completion completion = new Completion();
    public final List<AdapterStatus> statuses = new ArrayList<>();

    public static final class Completion {
        public final SettableValueFuture<Object> future = new SettableValueFuture<>();
    }

    public List<AdapterStatus> getStatuses() {
        return this.statuses;
    }
}
