package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/** One report of the tracking client: its parameters, sent on the client's executor. */
public final class TrackingRequest {
    public final ConcurrentHashMap<String, String> params = new ConcurrentHashMap<>();
    public final TrackingClient owner;

    public TrackingRequest(TrackingClient owner) {
        this.owner = owner;
    }

    public final void put(String key, String value) {
        this.params.put(key, value);
    }

    public final void addParam(String key, String value) {
        put(key, value);
    }

    /** Pings the report's parameters. */
    public final void send() {
        this.owner.executor.execute(new DispatchRunnable2(6, this));
    }

    /** Hands the parameters to the tracker's report. */
    public final void log() {
        this.owner.executor.execute(new DispatchTask11(4, this));
    }
}
