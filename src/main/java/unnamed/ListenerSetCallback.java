package unnamed;

import android.os.Handler;
import android.os.Message;

/**
 * Handles the message ListenerSet.flush posts once a round of queued events has gone out: each
 * listener that was told something in the round (flagB) and is not released (flagA) gets the
 * invoker's round-finished call with the flags gathered for it, and starts a new set of flags. A
 * newer round's message stops the walk; that round finishes the rest.
 */
public final class ListenerSetCallback implements Handler.Callback {
    public final ListenerSet owner;

    public ListenerSetCallback(ListenerSet owner) {
        this.owner = owner;
    }

    @Override
    public final boolean handleMessage(Message message) {
        ListenerSet owner = this.owner;
        for (Object item : owner.listeners) {
            KeyedHolder holder = (KeyedHolder) item;
            if (!holder.flagA && holder.flagB) {
                SparseBooleanSet flags = holder.metadata.build();
                holder.metadata = new BitSetBuilder();
                holder.flagB = false;
                owner.invoker.onResult(holder.value, flags);
            }
            if (owner.handler.hasMessages()) {
                break;
            }
        }
        return true;
    }
}
