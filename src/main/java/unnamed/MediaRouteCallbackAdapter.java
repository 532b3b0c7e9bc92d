/*
 * A route callback that handles only presentation-display changes, and passes the changed route to
 * the wrapped callback as a route selection.
 */
package unnamed;

import android.media.MediaRouter;

public final class MediaRouteCallbackAdapter<T extends RouteSelectionListener> extends RouteCallbackProxy<T> {
    public MediaRouteCallbackAdapter(PlatformRouteProvider.DisplayRouteProvider listener) {
        super(listener);
    }

    @Override
    public final void onRoutePresentationDisplayChanged(MediaRouter router, MediaRouter.RouteInfo routeInfo) {
        callback.onRouteSelected(routeInfo);
    }
}
