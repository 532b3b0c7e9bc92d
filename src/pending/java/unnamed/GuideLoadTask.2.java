package unnamed;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

public final class GuideLoadTask implements Action {
    public final GuideState cache;
    public final PopupTask callback;
    public final long endPosition;
    public final Channel item;
    public final int requestId;
    public final long startPosition;

    public GuideLoadTask(Channel channel, long startPosition, long endPosition, GuideState guideState, PopupTask popupTask, int requestId) {
        this.item = channel;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.cache = guideState;
        this.callback = popupTask;
        this.requestId = requestId;
    }

    @Override
    public final Object invoke() {
        Channel channel = this.item;
        long start = this.startPosition;
        long end = this.endPosition;
        GuideState guideState = this.cache;
        PopupTask popupTask = this.callback;
        int requestId = this.requestId;
        try {
            ArrayList programs = new ArrayList();
            Analytics.instance.getClass();
            Analytics.guideSource.loadPrograms(programs, channel, start, end, false);
            List sortedPrograms = ListUtils.sortedWith(programs, new SortComparator(1));
            guideState.getClass();
            ArrayList entries = GuideState.buildEntries(channel, sortedPrograms, start, end);
            ThreadSafeCache<String, GuideState.CacheEntry> threadSafeCache = guideState.cache;
            String channelKey = channel.channelKey;
            LazyValue2 lazyValue2 = TaskUtils.mainHandler;
            long expiresAt = System.currentTimeMillis() + TaskUtils.retryDelay;
            threadSafeCache.put(channelKey, new GuideState.CacheEntry(start, end, entries, expiresAt));
            long delay = Integer.valueOf(-1).longValue();
            GenerationCheckedTask task = new GenerationCheckedTask(requestId, guideState, channel);
            if (delay <= 0L) {
                ((Handler) TaskUtils.mainHandler.getValue()).post(task);
            } else {
                ((Handler) TaskUtils.mainHandler.getValue()).postDelayed(task, delay);
            }
            if (programs.isEmpty()) {
                Dispatcher dispatcher = UiTasks.dispatcher;
                String key = "guide/" + channel.channelKey;
                GuideRetryTask retryTask = new GuideRetryTask(channel, popupTask, guideState, requestId);
                UiTasks.handler.postDelayed(new PopupRequestRunnable(popupTask, key, retryTask, 1), 500L);
            }
        } finally {
            guideState.loading.put(channel.channelKey, null);
        }
        return UnitObject.instance;
    }
}
