package unnamed;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * One queued event: sends it to each listener of the snapshot that is not released yet, and marks
 * the event's type in that listener's flags (a type of -1 marks none), so that the flush that
 * follows tells each listener which events it got.
 */
public final class ListenerInvocation<T> implements Runnable {
    public final CopyOnWriteArraySet<ListenerSet2.ListenerHolder<T>> listeners;
    public final int eventType;
    public final ListenerSet2.Action<T> action;

    public ListenerInvocation(CopyOnWriteArraySet<ListenerSet2.ListenerHolder<T>> listeners, int eventType, ListenerSet2.Action<T> action) {
        this.listeners = listeners;
        this.eventType = eventType;
        this.action = action;
    }

    @Override
    public final void run() {
        for (ListenerSet2.ListenerHolder<T> holder : this.listeners) {
            if (!holder.released) {
                if (this.eventType != -1) {
                    holder.flagsBuilder.add(this.eventType);
                }
                holder.flushed = true;
                this.action.invoke(holder.listener);
            }
        }
    }
}
