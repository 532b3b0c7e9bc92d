package unnamed;

import android.os.Message;

public final class MessageHolder2 {
    public Message message;

    public MessageHolder2() {
        throw null;
    }

    public final void sendAndRecycle() {
        this.message.sendToTarget();
        this.message = null;
        Handler2.recycle(this);
    }

    public MessageHolder2(int i) {
    }
}
