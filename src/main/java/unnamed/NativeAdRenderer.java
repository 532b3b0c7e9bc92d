/*
 * Serves a native ad view as an AdRendererBase over an AdStream, keeping the collaborators handed
 * to its constructor. It reports the ad's pixel size from the stream response's metadata. Its
 * layout size comes from the first of these that applies: the config recorded by applyLayout, the
 * host view's size when no first-party size tag is found, or the handler's first size. refresh
 * goes to the PlaybackReporter, the video controller comes from the AdLoader, and release queues a
 * task on the executor before the base class releases.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.util.concurrent.Executor;

public final class NativeAdRenderer extends AdRendererBase {
    public final AdLoader adLoader;
    public final Context context;
    public final WebViewHost host;
    public final AdSizeSpec adSize;
    public final ValueSupplier2 timer;
    public final Executor executor;
    public final AdManager adManager;
    public final PlaybackReporter reporter;
    public final View view;
    /**
     * Null until applyLayout succeeds; once set, getAdSize answers from it ahead of every handler
     * rule.
     */
    public AdRequestConfig requestConfig;

    // The native-ad pieces a native ad view places (DispatchRunnable12 kind 1). A stand-in for the
    // ad SDK's internals: no ad is ever loaded, so there are no assets, video, options or image.
    public final AssetState assetState = new AssetState();
    public final VideoHolder videoHolder = new VideoHolder();
    public NativeAdOptionsParcel options;
    public final ImageHolder imageHolder = new ImageHolder();
    /** The scale of the main image: ImageView's own default. */
    public static final android.widget.ImageView.ScaleType defaultScaleType = android.widget.ImageView.ScaleType.FIT_CENTER;

    /**
     * Both checks always answer false, so callers see the assets as neither configured nor ready.
     */
    public static final class AssetState {
        public boolean isConfigured() {
            return false;
        }

        public boolean isReady() {
            return false;
        }
    }

    /**
     * Each field stays null until some caller assigns it; the getters only hand back what was
     * stored.
     */
    public static final class VideoHolder {
        public View videoView;
        public WebViewHost webHost;
        public Object adData;

        public Object getAdData() {
            return this.adData;
        }

        public WebViewHost getMainWebHost() {
            return this.webHost;
        }
    }

    /** Puts the ad's media in the group; there is none, so nothing is attached. */
    public final boolean attachToGroup(android.view.ViewGroup group, boolean main) {
        return false;
    }

    /** Aligns the view by the margin code; only the ad SDK knows the codes, so the params stay as they are. */
    public static void applyMargin(android.widget.RelativeLayout.LayoutParams params, int margin) {
    }

    public NativeAdRenderer(AdStream stream, Context context, AdSizeSpec adSize, View view, WebViewHost host, AdLoader adLoader, AdManager adManager, PlaybackReporter reporter, ValueSupplier2 timer, Executor executor) {
        super(stream);
        this.context = context;
        this.view = view;
        this.host = host;
        this.adSize = adSize;
        this.adLoader = adLoader;
        this.adManager = adManager;
        this.reporter = reporter;
        this.timer = timer;
        this.executor = executor;
    }

    @Override
    public final void release() {
        // The task is queued with this renderer before super.release() runs, so it executes
        // asynchronously and may run after the base has released.
        TaskRunnable2 task = new TaskRunnable2(4, this);
        executor.execute(task);
        super.release();
    }

    @Override
    public final int getWidthPx() {
        // Assumes the response payload's metadata is an AdRequestMetadata; any other type makes
        // this cast throw ClassCastException.
        AdRequestMetadata requestMeta = (AdRequestMetadata) response.payload.metadata;
        return requestMeta.widthPx;
    }

    @Override
    public final int getHeightPx() {
        StoreHolder storeHolder = StoreHolder.INSTANCE;
        // Zero is reported only when all three hold: ZERO_HEIGHT_ENABLED is on, the handler asks
        // to suppress height, and KEEP_HEIGHT is off. For example, with KEEP_HEIGHT on, the
        // metadata height is returned even if the other two hold.
        if ((Boolean) storeHolder.flags.get(FlagKeys.ZERO_HEIGHT_ENABLED) && this.handler.suppressHeight && !(Boolean) storeHolder.flags.get(FlagKeys.KEEP_HEIGHT)) {
            return 0;
        }
        return ((AdRequestMetadata) response.payload.metadata).heightPx;
    }

    @Override
    public final View getView() {
        return this.view;
    }

    @Override
    public final VideoControlService getAdInfo() {
        try {
            return adLoader.getVideoController();
        } catch (WrappedFailureException e) {
            return null;
        }
    }

    @Override
    public final AdSizeSpec getAdSize() {
        AdRequestConfig config = this.requestConfig;
        if (config != null) {
            // A fluid config yields the spec (-3, 0, true); otherwise its width and height are
            // used as a fixed size.
            if (config.fluid) {
                return new AdSizeSpec(-3, 0, true);
            }
            return new AdSizeSpec(config.width, config.height, false);
        }
        AdStream.Config handler = this.handler;
        if (handler.checkFirstParty) {
            boolean firstParty = false;
            // The scan stops at the first non-null tag containing "FirstParty". For example, the
            // tags ["320x50", null] find no match, so the view's own size is used; before layout,
            // Android reports that size as 0 by 0.
            for (Object item : handler.sizeTags) {
                String sizeSpec = (String) item;
                if (sizeSpec != null && sizeSpec.contains("FirstParty")) {
                    firstParty = true;
                    break;
                }
            }
            // Without a first-party tag the ad takes the size of the host view
            if (!firstParty) {
                return new AdSizeSpec(view.getWidth(), view.getHeight(), false);
            }
        }
        // This is reached when no first-party check is asked for or a first-party tag was found.
        return (AdSizeSpec) handler.adSizes.get(0);
    }

    @Override
    public final AdSizeSpec getFixedAdSize() {
        return this.adSize;
    }

    @Override
    public final void refresh() {
        reporter.refresh();
    }

    @Override
    public final void applyLayout(FrameLayout container, AdRequestConfig config) {
        // Nothing happens without both a container and a host, so requestConfig is recorded only
        // when the layout was actually applied.
        if (container != null) {
            WebViewHost host = this.host;
            if (host != null) {
                host.applyAdSize(StateFlags.fromFlags(config));
                container.setMinimumHeight(config.heightPixels);
                container.setMinimumWidth(config.widthPixels);
                this.requestConfig = config;
            }
        }
    }
}
