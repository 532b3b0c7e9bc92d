package unnamed;

/** Stand-in for the ad SDK's internals: what to preload as the ad service takes it: the ad unit, the format's value and the buffer size. */
public final class PreloadConfig {
    public final String adUnitId;
    public final int formatValue;
    public final int bufferSize;

    public PreloadConfig(String adUnitId, int formatValue, int bufferSize) {
        this.adUnitId = adUnitId;
        this.formatValue = formatValue;
        this.bufferSize = bufferSize;
    }
}
