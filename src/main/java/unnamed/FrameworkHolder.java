package unnamed;

/** Stand-in for the ad SDK's internals: the holder of the native ad renderer that a signal component uses. No ad is ever really loaded. */
public final class FrameworkHolder {
    public final NativeAdRenderer renderer;

    public FrameworkHolder(NativeAdRenderer renderer) {
        this.renderer = renderer;
    }

    public NativeAdRenderer renderer() {
        return renderer
    ;}
}
