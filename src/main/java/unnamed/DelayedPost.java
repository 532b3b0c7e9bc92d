/*
 * Posts a PopupThread to the main handler for a VOD item. The item it carries comes from the
 * player's prefetched pair when that pair was made for this same item, and otherwise from
 * Analytics.vodSource.findNext. invoke returns UnitObject.instance so the class fits the Action
 * interface.
 */
package unnamed;

import android.os.Handler;

import studio.daldefen.ottnavigator.VodPlayer;

public final class DelayedPost implements Action {
    public final VodPlayer context;
    public final VodItem item;
    public final ResultHolder listener;
    public final Action callback;
    public final boolean delayed;

    public DelayedPost(VodPlayer context, VodItem item, ResultHolder listener, Action callback, boolean delayed) {
        this.context = context;
        this.item = item;
        this.listener = listener;
        this.callback = callback;
        this.delayed = delayed;
    }

    @Override
    public final Object invoke() {
        VodPlayer context = this.context;
        VodItem item = this.item;
        ResultHolder listener = this.listener;
        Action callback = this.callback;
        boolean delayed = this.delayed;
        KotlinPair pair = context.nextPrefetch;
        // The prefetched pair counts only when its first element is this very item (reference
        // equality); any other pair is dropped.
        if (pair == null || pair.first != item) {
            pair = null;
        }
        VodItem nowItem = pair == null ? null : (VodItem) pair.second;
        // findNext is told whether a matching pair existed: true when none matched, false when one
        // matched but its second element was null.
        if (nowItem == null && item != null) {
            Analytics.INSTANCE.getClass();
            nowItem = Analytics.vodSource.findNext(item, pair == null);
        }
        // delayMs is -1 here, so the runnable is posted straight away.
        long delayMs = Integer.valueOf(-1).longValue();
        Runnable runnable = new PopupThread(listener, nowItem, callback, delayed, context, item);
        if (delayMs <= 0L) {
            TaskUtils.mainHandler.getValue().post(runnable);
        } else {
            TaskUtils.mainHandler.getValue().postDelayed(runnable, delayMs);
        }
        return UnitObject.instance;
    }
}
