package unnamed;

import android.media.MediaRouter;

/**
 * A platform media-router callback that hands the routes it hears to a route listener (the
 * media router library's CallbackProxy): a selected route goes to the listener's onRouteSelected;
 * MediaRouteCallbackAdapter also hands it a route whose presentation display changed.
 */
public class RouteCallbackProxy<T extends RouteSelectionListener> extends MediaRouter.SimpleCallback {
    public final T callback;

    @SuppressWarnings("unchecked")
    public RouteCallbackProxy(RouteSelectionListener callback) {
        this.callback = (T) callback;
    }

    @Override
    public void onRouteSelected(MediaRouter router, int type, MediaRouter.RouteInfo info) {
        callback.onRouteSelected(info);
    }
}
