package unnamed;

import android.os.RemoteException;

public final class RemoteSession2 {
    public final Object data;
    public Object target;
    public int mode;
    public int seq;

    public RemoteSession2(EventLogger target, byte[] data) {
        this.target = target;
        this.data = data;
    }

    /**
     * This stores a SessionSlot array as data, but flush casts data to byte[] and target to
     * RemoteClient (the remote logger that a logger handed to the first constructor connects through). Only the first constructor yields an instance that flush can use.
     */
    public RemoteSession2(int mode) {
        SessionSlot[] array = new SessionSlot[mode];
        this.data = array;
        this.mode = 0;
    }

    /**
     * Does nothing when disconnected. A RemoteException at any step is swallowed, so later steps
     * may not run.
     */
    public synchronized void flush() {
        try {
            RemoteClient remote = (RemoteClient) this.target;
            if (!remote.connected) {
                return;
            }
            remote.service.setPayload((byte[]) this.data);
            remote.service.setSequence(this.seq);
            remote.service.setMode(this.mode);
            remote.service.send();
            remote.service.close();
        } catch (RemoteException e) {
            return;
        }
    }
}
