/*
 * Does two unrelated jobs, and the constructor decides which: the first fills the fields run()
 * reads, the second those invoke() reads, leaving the rest null or zero. run() replaces the
 * guide's channel list and resets the shared GuideState, bumping its generation and emptying its
 * cache and loading map before the adapter is notified. invoke() fetches and sorts programmes,
 * stores them in the GuideState cache under the channel key, posts GenerationCheckedTask to the
 * main handler, schedules a PopupRequestRunnable after 500 ms when nothing was found, and always
 * writes null for the channel into the loading map at the end.
 */
package unnamed;

import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * As a Runnable, applies a loaded channel list to the guide on the UI thread and selects the
 * requested channel. As an Action, loads one channel's programmes for a time window into the
 * guide's cache.
 */
public final class GuideLoadTask implements Runnable, Action {
   /**
    * Weak, so a pending task does not keep a closed guide's view alive; run() returns when it is
    * gone or detached.
    */
   public final WeakReference viewRef;
   public final GuideDialog dialog;
   public final List items;
   public final Category group;
   public final Channel channel;
   public final GuideState cache;
   public final PopupTask callback;
   /**
    * Start and end of the time window passed to loadPrograms and buildEntries and stored in the
    * cache entry.
    */
   public final long endPosition;
   public final Channel item;
   /**
    * Passed on to GenerationCheckedTask and to the empty-result follow-up.
    */
   public final int requestId;
   public final long startPosition;

   public GuideLoadTask(WeakReference viewRef, GuideDialog dialog, List items, Category group, Channel channel) {
      this.viewRef = viewRef;
      this.dialog = dialog;
      this.items = items;
      this.group = group;
      this.channel = channel;
      this.cache = null;
      this.callback = null;
      this.endPosition = 0L;
      this.item = null;
      this.requestId = 0;
      this.startPosition = 0L;
   }

   public GuideLoadTask(Channel channel, long startPosition, long endPosition, GuideState guideState, PopupTask popupTask, int requestId) {
      this.viewRef = null;
      this.dialog = null;
      this.items = null;
      this.group = null;
      this.channel = null;
      this.item = channel;
      this.startPosition = startPosition;
      this.endPosition = endPosition;
      this.cache = guideState;
      this.callback = popupTask;
      this.requestId = requestId;
   }

   @Override
   public final void run() {
      List itemList = this.items;
      GuideDialog owner = this.dialog;
      try {
         View view = (View) this.viewRef.get();
         if (view == null || !view.isAttachedToWindow()) {
            return;
         }

         GuideState state = owner.guideState;
         Category category = this.group;
         // Generation bumps and both maps clear before the items change, so nothing cached for the
         // old list is kept.
         state.generation.incrementAndGet();
         state.cache.clear();
         state.loading.clear();
         state.items = itemList;
         state.group = category;
         int row = 0;
         // Selection starts at the first row with no programme; the requested channel's row
         // replaces 0 only when that channel is in the new list.
         state.selectedRow = 0;
         state.selectedItem = null;
         RecyclerView.Adapter adapter = owner.adapter;
         adapter.notifyDataSetChanged();
         Channel target = this.channel;
         if (target != null) {
            int index = itemList.indexOf(target);
            if (index >= 0) {
               row = index;
            }
         }

         GuideState current = owner.guideState;
         long now = System.currentTimeMillis() + TaskUtils.retryDelay;
         // Selection time is now, or the window origin when that lies later.
         current.lastUpdateTime = Math.max(now, owner.guideState.windowOrigin);
         // scrollToRow sets the selected row and the layout offset; the recycler scroll then
         // brings that row into view.
         owner.scrollToRow(row);
         RecyclerView list = owner.recyclerView;
         list.scrollToPosition(row);
      } catch (Exception e) {
         TaskUtils.logError(e, null);
      }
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
            // Programmes are sorted with SortComparator(1) before buildEntries builds the window's
            // entries.
            List sortedPrograms = ListUtils.sortedWith(programs, new SortComparator(1));
            guideState.getClass();
            ArrayList entries = GuideState.buildEntries(channel, sortedPrograms, start, end);
            ThreadSafeCache<String, GuideState.CacheEntry> threadSafeCache = guideState.cache;
            String channelKey = channel.channelKey;
            SynchronizedLazyImpl lazyValue2 = TaskUtils.mainHandler;
            long expiresAt = System.currentTimeMillis() + TaskUtils.retryDelay;
            // The entry stores the window, the entries and the time of storing (current time plus
            // TaskUtils.retryDelay).
            threadSafeCache.put(channelKey, new GuideState.CacheEntry(start, end, entries, expiresAt));
            long delay = Integer.valueOf(-1).longValue();
            GenerationCheckedTask task = new GenerationCheckedTask(requestId, guideState, channel);
            if (delay <= 0L) {
                TaskUtils.mainHandler.getValue().post(task);
            } else {
                TaskUtils.mainHandler.getValue().postDelayed(task, delay);
            }
            // An empty fetch also schedules a PopupRequestRunnable 500 ms later, keyed "guide/"
            // plus the channel key and carrying a CheckAndInvokeTask for the same channel and
            // request.
            if (programs.isEmpty()) {
                TaskQueue dispatcher = TaskQueue.instance;
                String key = "guide/" + channel.channelKey;
                CheckAndInvokeTask retryTask = new CheckAndInvokeTask(channel, popupTask, guideState, requestId);
                TaskUtils.mainHandler.getValue().postDelayed(new PopupRequestRunnable(popupTask, key, retryTask, 1), 500L);
            }
        } finally {
            // Runs even when loading throws.
            guideState.loading.put(channel.channelKey, null);
        }
        return UnitObject.instance;
    }
}
