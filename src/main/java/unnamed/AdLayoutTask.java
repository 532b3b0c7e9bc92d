package unnamed;

import android.view.ViewGroup;

/** A stand-in for the ad SDK's internals: no ad is ever loaded, so there is no ad media to lay out in the container, and running it does nothing. */
public final class AdLayoutTask implements Runnable {
    public final NativeAdRenderer renderer;
    public final int kind;
    public final ViewGroup container;

    public AdLayoutTask(NativeAdRenderer renderer, int kind, ViewGroup container) {
        this.renderer = renderer;
        this.kind = kind;
        this.container = container;
    }

    @Override
    public void run() {
    }
}
