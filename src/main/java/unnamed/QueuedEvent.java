package unnamed;

import java.util.Set;

/**
 * An event that a listener set queued: when it runs, each listener of the snapshot that is not
 * released gets the event, and its holder notes the event type for the iteration's end.
 */
public final class QueuedEvent implements Runnable {
    public final int eventType;
    public final int kind;
    public final Set listeners;
    public final Callback3 event;

    public QueuedEvent(int eventType, int kind, Set listeners, Callback3 event) {
        this.eventType = eventType;
        this.kind = kind;
        this.listeners = listeners;
        this.event = event;
    }

    @Override
    public void run() {
        for (Object item : listeners) {
            KeyedHolder holder = (KeyedHolder) item;
            // flagA marks a released holder, flagB one that owes an iteration-finished call.
            if (!holder.flagA) {
                if (eventType != -1) {
                    holder.metadata.add(eventType);
                }
                holder.flagB = true;
                event.onResult(holder.value);
            }
        }
    }
}
