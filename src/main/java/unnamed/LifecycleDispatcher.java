/*
 * Keeps a global list of lifecycle listeners and fans events out to them, wrapping each event as a
 * task handed to Analytics.dispatch. notifyProgress and notifyLoaded also record selections,
 * recents or playback position before notifying. The list is a CopyOnWriteArrayList, so listeners
 * may register or unregister while a notify loop runs; each loop sees the list as it was when the
 * loop started.
 */
package unnamed;

import android.app.Activity;

import java.util.concurrent.CopyOnWriteArrayList;

public final class LifecycleDispatcher {
    public static final CopyOnWriteArrayList<LifecycleListener> listeners = new CopyOnWriteArrayList<>();

    public static void register(LifecycleListener listener) {
        listeners.add(listener);
    }

    public static void unregister(LifecycleListener listener) {
        listeners.remove(listener);
    }

    /**
     * Each listener gets its own task and its own Analytics dispatch.
     */
    public static void notifyEvent(kotlin.jvm.functions.Function1 action) {
        for (LifecycleListener listener : listeners) {
            Analytics.dispatch(Analytics.instance, new DispatchTask2(action, 6, listener));
        }
    }

    /** Hands the callback to each listener, as notifyEvent does (ProfileManager's profile change). */
    public static void dispatch(kotlin.jvm.functions.Function1 action) {
        notifyEvent(action);
    }

    public static void notifyProgress(Channel channel, ListItem item, Long progressMs) {
        if (item != null) {
            Analytics.dispatch(Analytics.instance, new SwitchAction(item, 7, progressMs));
            ProgramEntry info = item.program;
            // Integer division drops the remainder, so 90500 ms gives 90 seconds. progressMs must
            // be non-null whenever item is, because it is unboxed here.
            Integer seconds = (int) (progressMs.longValue() / 1000L);
            SynchronizedLazyImpl mainHandler = TaskUtils.mainHandler;
            TaskUtils.execute(new ItemTask(null, info, null, seconds, 4));
        }
        if (item == null) {
            return;
        }
        for (LifecycleListener listener : listeners) {
            Analytics.dispatch(Analytics.instance, new ActionLambda(listener, channel, item, progressMs));
        }
    }

    public static void notifyLoaded(Channel channel, Category category, ListItem item, boolean shouldLoad) {
        // When shouldLoad is false, the channel is added to recents. If there is also no item, the
        // closed-channel task is sent further below.
        if (!shouldLoad) {
            Analytics.channelManager.addRecent(channel);
        }
        // Without an item, the selection is logged as a channel-category pair with code 6. With an
        // item, it is logged as a triple with the item's program and code 5.
        if (item == null) {
            ProgrammeRepository.logSelection(new KotlinPair<>(channel, category), null, null, 6);
        } else {
            ProgrammeRepository.logSelection(null, new ArchiveTriple<>(channel, category, item.program), null, 5);
        }
        for (LifecycleListener listener : listeners) {
            Analytics.dispatch(Analytics.instance, new DispatchingLambda(listener, channel, item));
        }
        // The second pass runs only when shouldLoad is false and item is null, and it sends the
        // same task as notifyClosed.
        if (shouldLoad || item != null) {
            return;
        }
        for (LifecycleListener listener : listeners) {
            Analytics.dispatch(Analytics.instance, new SwitchTask5(listener, 5, channel));
        }
    }

    public static void notifyLoadedWithDefaults(Channel channel, Category category, ListItem item, int flags) {
        // Bit 2 swaps in channel.category, bit 4 drops the item and bit 8 sets shouldLoad to
        // false. For example, flags 10 (8 | 2) use the channel's own category, keep the item and
        // pass shouldLoad false.
        notifyLoaded(channel, (flags & 2) != 0 ? channel.category : category, (flags & 4) != 0 ? null : item, (flags & 8) == 0);
    }

    public static void notifyClosed(Channel channel) {
        for (LifecycleListener listener : listeners) {
            Analytics.dispatch(Analytics.instance, new SwitchTask5(listener, 5, channel));
        }
    }

    /**
     * Every hook does nothing by default except onComplete, so implementers override only the
     * hooks they need.
     */
    public interface LifecycleListener {
        default void onEvent(BaseActivity event) {
        }

        default void onStart() {
        }

        default void onActivityCreated(Activity activity) {
        }

        default void onResume() {
        }

        default void onPause() {
        }

        default void onStop() {
        }

        default void onDestroy() {
        }

        default void onCreate() {
        }

        default void onRestart() {
        }

        /** One more event hook (SwitchFunction5 13 hands it on); none by default. */
        default void dispatch() {
        }

        default void onLog(String tag, String message) {
        }

        default void onFlush() {
        }

        default void onAttach() {
        }

        default void onDetach() {
        }

        default void onReady() {
        }

        default void onIdle() {
        }

        default void onError() {
        }

        /** The app's start-up has run (ActionRunner4 kind 15's last step): each service starts, as onStart. */
        default void onComplete() {
            onStart();
        }

        default void onCancel() {
        }

        default void onSuspend() {
        }

        default void onSeek() {
        }
    }
}
