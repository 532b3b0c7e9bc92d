package unnamed;

/**
 * Stand-in for the ad SDK's internals: one asset of a custom native template: kind 1 is a text
 * (payload), any other an image (tracker, null to drop it).
 */
public final class AdExtra {
    public final int kind;
    public final String name;
    public final String payload;
    public final AdTracker tracker;

    public AdExtra(int kind, String name, String payload, AdTracker tracker) {
        this.kind = kind;
        this.name = name;
        this.payload = payload;
        this.tracker = tracker;
    }
}
