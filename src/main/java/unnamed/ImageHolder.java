package unnamed;

/** A stand-in for the ad SDK's internals: no ad is ever loaded, so there is no main image: stats stays null. */
public final class ImageHolder {
    public IStatsProvider stats;
}
