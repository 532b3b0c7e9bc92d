package unnamed;

import android.content.Context;

/** Stand-in for the ad SDK's internals: a signal component, kept as its factory hands it in. No ad is ever really loaded. */
public final class SignalComponent extends Component {
    public final Context context;
    public final AdConfig config;
    public final AdRequestOptions options;
    public final NativeAdRenderer renderer;
    public final RateLimiter rateLimiter;

    public SignalComponent(Context context, AdConfig config, AdRequestOptions options, NativeAdRenderer renderer, RateLimiter rateLimiter) {
        this.context = context;
        this.config = config;
        this.options = options;
        this.renderer = renderer;
        this.rateLimiter = rateLimiter;
    }
}
