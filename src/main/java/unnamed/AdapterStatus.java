package unnamed;

/** A stand-in for the ad SDK's internals: one adapter's initialisation status (StatusTracker). */
public final class AdapterStatus {
    public final String name;
    public final boolean ready;
    public final String description;
    public final int latency;

    public AdapterStatus(String name, boolean ready, String description, int latency) {
        this.name = name;
        this.ready = ready;
        this.description = description;
        this.latency = latency;
    }
}
