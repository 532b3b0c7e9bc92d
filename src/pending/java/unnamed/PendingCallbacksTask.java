/*
 * Runs the callbacks queued for one pending key when that work completes. Under
 * CallbackRegistry.LOCK it removes the key and takes a list of the callbacks. After the lock it
 * runs them only if isCurrent still accepts the timestamp, channel, function and session. It
 * returns UnitObject.instance in every case.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import java.util.List;

public final class PendingCallbacksTask implements Action {
    public final Channel channel;
    public final long timestamp;
    public final Function2 state;
    public final ChannelSession session;
    public final String key;
    public final Holder pending;

    public PendingCallbacksTask(Channel channel, long j, Function2 function2, ChannelSession channelSession, String str, Holder holder) {
        this.channel = channel;
        this.timestamp = j;
        this.state = function2;
        this.session = channelSession;
        this.key = str;
        this.pending = holder;
    }

    @Override
    public final Object invoke() {
        List callbacksCopy;
        Object remoteExecution;
        Channel cache = this.channel;
        long j2 = this.timestamp;
        Function2 isPrimary = this.state;
        ChannelSession service = this.session;
        String str = this.key;
        Holder id = this.pending;
        // Removing the key and taking the callbacks happen under one lock, so no callback can be
        // added to this entry between the two steps.
        synchronized (CallbackRegistry.LOCK) {
            CallbackRegistry.pending.remove(str);
            callbacksCopy = ListUtils.toList(((CallbackRegistry.Entry) id.value).callbacks);
            remoteExecution = UnitObject.instance;
        }
        SynchronizedLazyImpl myPid = CallbackRegistry.state;
        // The work is stale, so its callbacks are dropped without running.
        if (!CallbackRegistry.isCurrent(j2, cache, isPrimary, service)) {
            return remoteExecution;
        }
        // Callbacks run after the lock is released. An exception from one is logged and the rest
        // still run.
        for (Action action : (List<Action>) callbacksCopy) {
            try {
                action.invoke();
            } catch (Exception ex) {
                SynchronizedLazyImpl handler = TaskUtils.mainHandler;
                TaskUtils.logError(ex, null);
            }
        }
        return remoteExecution;
    }
}
