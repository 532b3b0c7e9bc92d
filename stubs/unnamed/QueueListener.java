package unnamed;

/** Stand-in for the ad SDK's internals: what an ad queue reports when its series change. No ad is ever really loaded. */
public interface QueueListener {
    void onSeriesUpdated(SeriesList series);

    void onSeriesRemoved(SeriesList series);

    void onSeriesChanged(SeriesList series);
}
