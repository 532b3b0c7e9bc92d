package unnamed;

/** One request to show an ad of a kind: the attempt number and the configuration it is made under. */
public final class AdRequest {
    public final AdType type;
    public final int attempt;
    public final AdConfig config;

    public AdRequest(AdType type, int attempt, AdConfig config) {
        this.type = type;
        this.attempt = attempt;
        this.config = config;
    }

    /** The same request, tried once more. */
    public AdRequest retry() {
        return new AdRequest(this.type, this.attempt + 1, this.config);
    }
}
