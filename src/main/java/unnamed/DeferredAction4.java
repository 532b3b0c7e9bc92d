/*
 * Runnable that applies one int argument to a target chosen by kind. Kind 0 treats the target as a
 * MaxHeightScrollView and sets its maximum height in pixels. Any other kind treats it as a
 * MaxAdPlacer and passes the argument to its static a method.
 */
package unnamed;

import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;

import studio.daldefen.ottnavigator.ui.views.MaxHeightScrollView;

public final class DeferredAction4 implements Runnable {

    public final int kind;
    public final Object target;
    public final int arg;

    /**
     * The argument comes first in this constructor, before kind and target.
     */
    public DeferredAction4(int arg, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                MaxHeightScrollView view = (MaxHeightScrollView) target;
                view.setMaxHeightPx(arg);
                break;
            // If kind and target do not match, run fails with ClassCastException, not the
            // constructor.
            default:
                MaxAdPlacer placer = (MaxAdPlacer) target;
                MaxAdPlacer.a(placer, arg);
                break;
        }
    }
}
