/*
 * Looks up a VodItem for an ItemSource through the analytics navigator, optionally resolves its
 * key and children, and posts a FocusTask with the results to the main-thread Handler. Lookup
 * exceptions are swallowed, so the task still posts, with null for anything that could not be
 * found. The activity travels in a WeakReference, so the queued task does not keep it reachable.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.List;

public final class DelayedPostTask implements Action {
    public final ItemSource request;
    public final boolean allowFallback;
    public final PlayerFocusHost owner;

    public DelayedPostTask(ItemSource itemSource, boolean z, PlayerFocusHost playerFocusHost) {
        this.request = itemSource;
        this.allowFallback = z;
        this.owner = playerFocusHost;
    }

    @Override
    public final Object invoke() {
        ItemSource itemSource = this.request;
        boolean z = this.allowFallback;
        VodItem findEntry = null;
        try {
            Analytics.INSTANCE.getClass();
            EntryNavigator navigator = Analytics.navigator;
            // When fallback is not allowed, a strict lookup that finds nothing is retried once
            // with fallback; when fallback is allowed, one lookup is enough.
            findEntry = navigator.findEntry(itemSource, z);
            if (findEntry == null && !z) {
                findEntry = navigator.findEntry(itemSource, true);
            }
        } catch (Exception unused) {
        }
        PlayerFocusHost playerFocusHost = this.owner;
        ItemSource.Key keyOf;
        // The key is kept only if fallback was allowed, an entry was found, the source gives it a
        // key and that key is not the host's defaultKey; otherwise no children are fetched.
        if (!z || findEntry == null || (keyOf = itemSource.keyOf(findEntry)) == null || keyOf == playerFocusHost.defaultKey) {
            keyOf = null;
        }
        List childrenOf = null;
        try {
            if (keyOf != null) {
                childrenOf = itemSource.childrenOf(keyOf);
            }
        } catch (Exception unused2) {
        }
        // With no entry found, the focus decision uses the host's current item instead.
        boolean shouldFocus = PlayerFocusHost.shouldFocus(itemSource, findEntry == null ? playerFocusHost.item : findEntry);
        SynchronizedLazyImpl handler = TaskUtils.mainHandler;
        Activity activity = playerFocusHost.activity;
        if (activity == null) {
            activity = null;
        }
        long millis = Integer.valueOf(-1).longValue();
        PlayerFocusHost.FocusTask focusTask = new PlayerFocusHost.FocusTask(new WeakReference(activity), playerFocusHost, itemSource, findEntry, shouldFocus, keyOf, childrenOf);
        // A non-positive delay posts the task immediately, and a positive one goes to postDelayed.
        if (millis <= 0) {
            ((Handler) TaskUtils.mainHandler.getValue()).post(focusTask);
        } else {
            ((Handler) TaskUtils.mainHandler.getValue()).postDelayed(focusTask, millis);
        }
        return UnitObject.instance;
    }
}
