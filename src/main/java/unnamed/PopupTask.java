/*
 * Runs one of two actions, chosen by the constructor. Mode 0, built from (token, GuideState,
 * Channel), returns whether the guide state is still at that generation and its cache holds a
 * recent entry for the channel key. Mode 1, built from (VodItem, PopupHost, token), loads continue
 * rows for the item, keeps the available Show cards and posts a PopupShowTask carrying them to the
 * main-thread handler.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class PopupTask implements Action {
    public final int mode;

    public final int token;

    public final Object primary;

    public final Object secondary;

    public PopupTask(int i, GuideState guideState, Channel channel) {
        this.mode = 0;
        this.token = i;
        this.primary = guideState;
        this.secondary = channel;
    }

    public PopupTask(VodItem vodItem, PopupHost popupHost, int i) {
        this.mode = 1;
        this.primary = vodItem;
        this.secondary = popupHost;
        this.token = i;
    }

    @Override // unnamed.Action
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                boolean z;
                // A token that no longer matches the current generation gives false without
                // looking at the cache.
                if (this.token == ((GuideState) this.primary).generation.get()) {
                    GuideState guideState = (GuideState) this.primary;
                    String str = ((Channel) this.secondary).channelKey;
                    GuideState.CacheEntry entry = guideState.cache.get(str);
                    if (entry != null) {
                        SynchronizedLazyImpl lazyValue2 = TaskUtils.mainHandler;
                        // Recent when seen less than 1.5 s ago
                        if (System.currentTimeMillis() + TaskUtils.retryDelay - entry.timestamp < 1500) {
                            z = true;
                        } else {
                            z = false;
                        }
                    } else {
                        z = false;
                    }
                } else {
                    z = false;
                }
                return z;
            default:
                VodItem vodItem = (VodItem) this.primary;
                int i = this.token;
                PopupHost popupHost = (PopupHost) this.secondary;
                VodRecommender vodRecommender = VodRecommender.INSTANCE;
                // The loader gets a RowLoadCallback bound to the same token and host, and its
                // result is iterated as Card objects.
                Iterable rows = (Iterable) VodRecommender.loadContinueRows(vodItem, new RowLoadCallback(i, popupHost));
                ArrayList arrayList = new ArrayList();
                for (Object obj : rows) {
                    if (((Card) obj).item.kind == ContentGroup.Show && ((Card) obj).item.info.isAvailable()) {
                        arrayList.add(obj);
                    }
                }
                SynchronizedLazyImpl handlerValue = TaskUtils.mainHandler;
                Activity activity = popupHost.activity;
                // The delay is always -1, so the task is posted without delay.
                long delay = Integer.valueOf(-1).longValue();
                // The show task holds the activity only weakly, and the reference is null when the
                // host has no activity.
                WeakReference reference = activity != null ? new WeakReference<>(activity) : null;
                PopupShowTask task = new PopupShowTask(reference, i, popupHost, arrayList);
                // Post on the main thread, delayed only for a positive delay
                if (delay <= 0L) {
                    TaskUtils.mainHandler.getValue().post(task);
                } else {
                    TaskUtils.mainHandler.getValue().postDelayed(task, delay);
                }
                break;
        }
        return UnitObject.instance;
    }
}
