/*
 * A pooled holder for an Android Message: sendAndRecycle sends the message, clears it and hands
 * the holder back to SystemHandlerWrapper's pool.
 */
package unnamed;

import android.os.Message;

public final class SystemMessage {
    public Message message;

    public SystemMessage() {
        throw null;
    }

    public final void sendAndRecycle() {
        this.message.sendToTarget();
        this.message = null;
        SystemHandlerWrapper.recycle(this);
    }

    public SystemMessage(int i) {
    }
}
