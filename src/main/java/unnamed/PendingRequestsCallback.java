package unnamed;

import android.os.Handler;
import android.os.Message;

import java.util.Iterator;

public final class PendingRequestsCallback implements Handler.Callback
{
    public final ListenerSet2 owner;
    
    public PendingRequestsCallback(final ListenerSet2 owner) {
        this.owner = owner;
    }
    
    @Override
    public final boolean handleMessage(final Message message) {
        final ListenerSet2 owner = this.owner;
        for (final Iterator iterator = owner.listeners.iterator(); iterator.hasNext();) {
            final ListenerSet2.ListenerHolder listenerHolder = (ListenerSet2.ListenerHolder) iterator.next();
            final ListenerSet2.EventInvoker eventSender = owner.eventSender;
            // Builder and flag are reset before sending, so the sent set holds exactly the flags
            // gathered so far.
            if (!listenerHolder.released && listenerHolder.flushed) {
                final SparseBooleanSet build = listenerHolder.flagsBuilder.build();
                listenerHolder.flagsBuilder = new SparseBooleanSet.Builder();
                listenerHolder.flushed = false;
                eventSender.send(listenerHolder.listener, build);
            }
            // Checked after each listener: when the delivery queued a new flush message (what 0),
            // that message informs every listener again, so this loop stops. The message is always
            // reported as handled.
            if (owner.handler.handler.hasMessages(0)) {
                break;
            }
        }
        return true;
    }
}
