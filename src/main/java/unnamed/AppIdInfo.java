package unnamed;

/** A per-app ID as the ad request's per-app-ID signal reads it: the ID, or none (null). */
public final class AppIdInfo {
    public final String id;

    public AppIdInfo() {
        this(null);
    }

    public AppIdInfo(String id) {
        this.id = id;
    }
}
