/*
 * Sets the shared AppGlobals.cachedCount to null each time its onSeek callback runs.
 */
package unnamed;

import studio.daldefen.ottnavigator.AppGlobals;

import java.util.HashMap;

public final class CacheCleanupCallback implements LifecycleDispatcher.LifecycleListener {
    @Override
    public final void onSeek() {
        HashMap<String, String> stringmap = AppGlobals.stringMap;
        AppGlobals.cachedCount = null;
    }
}
