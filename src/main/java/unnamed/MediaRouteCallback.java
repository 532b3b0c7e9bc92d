/*
 * Declares two callbacks that each take a MediaRouter route and an int.
 */
package unnamed;

import android.media.MediaRouter;

public interface MediaRouteCallback {
    void setRouteValue(MediaRouter.RouteInfo route, int value);

    void updateRouteValue(MediaRouter.RouteInfo route, int value);
}
