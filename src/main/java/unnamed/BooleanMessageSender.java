/*
 * Forwards each boolean it receives to the host's Handler as message code 1, with the value boxed
 * as the message object.
 */
package unnamed;

import android.os.Handler;

public final class BooleanMessageSender implements Match2.Listener {
    public final MessageHost host;

    public BooleanMessageSender(MessageHost host) {
        this.host = host;
    }

    @Override
    public final void accept(boolean z) {
        Handler handler = this.host.handler;
        handler.sendMessage(handler.obtainMessage(1, Boolean.valueOf(z)));
    }
}
