package unnamed;

import android.media.MediaRouter;

/**
 * Listener that receives a media route.
 */
public interface RouteSelectionListener {
    void onRouteSelected(MediaRouter.RouteInfo route);
}
