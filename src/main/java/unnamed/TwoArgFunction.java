/*
 * Two-argument function whose behaviour is chosen by a selector fixed at construction. Selector 0
 * opens the player for a channel and event from the captured activity. Any other selector acts as
 * a filter that keeps entries whose Long key is missing from the captured set.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import android.app.Activity;

import java.util.HashSet;
import java.util.concurrent.Semaphore;

public final class TwoArgFunction implements Function2 {
    public final int selector;
    public final Object payload;

    public TwoArgFunction(int selector, Object payload) {
        this.selector = selector;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        int selector = this.selector;
        Object payload = this.payload;
        switch (selector) {
            case 0:
                Activity activity = (Activity) payload;
                Channel channel = (Channel) o;
                ListItem event = (ListItem) o2;
                Semaphore semaphore = PlayerLauncher.playbackLock;
                // Starts playback of the given channel and event from the captured activity and
                // returns the unit object.
                PlayerLauncher.openWithCurrent(activity, channel, event);
                return UnitObject.instance;
            default:
                HashSet hashSet = (HashSet) payload;
                Long key = (Long) o;
                // Makes a null key fail with NullPointerException instead of being looked up in
                // the set.
                key.getClass();
                CachedItem it = (CachedItem) o2;
                // The cached item is not consulted; for example, with the set {5}, key 5 gives
                // false and key 6 gives true.
                return !hashSet.contains(key);
        }
    }
}
