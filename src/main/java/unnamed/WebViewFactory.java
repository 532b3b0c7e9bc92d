package unnamed;

import android.content.Context;

/**
 * A stand-in for the ad SDK's internals: the maker of ad web views. No ad is ever loaded here, so
 * it makes none and says so with WebViewCreationException.
 */
public final class WebViewFactory {

    public WebViewFactory() {
    }

    public static WebViewHost create(Context context, StateFlags flags, String url, boolean offscreen, boolean custom,
            Object userAgent, Object client, VersionInfo version, Object receiver, ResultHandler resultHandler,
            Policy policy, Object clock, Object metadata, Scale scale, ClickUrlDecorator decorator)
            throws WebViewCreationException {
        throw new WebViewCreationException();
    }
}
