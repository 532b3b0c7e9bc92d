package unnamed;

import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for the ad SDK's internals: the base of an ad renderer (NativeAdRenderer). It keeps the
 * response and rendering config of the stream it was made from; release lets go of them. No ad is
 * ever really loaded.
 */
public abstract class AdRendererBase {
    public AdStream.Response response;
    public AdStream.Config handler;

    protected AdRendererBase(AdStream stream) {
        this.response = stream == null ? null : stream.response;
        this.handler = stream == null ? new AdStream.Config() : stream.handler;
    }

    public void release() {
        this.response = null;
    }

    public abstract int getWidthPx();

    public abstract int getHeightPx();

    public abstract View getView();

    public abstract VideoControlService getAdInfo();

    public abstract AdSizeSpec getAdSize();

    public abstract AdSizeSpec getFixedAdSize();

    public abstract void refresh();

    public abstract void applyLayout(FrameLayout container, AdRequestConfig config);
}
