package unnamed;

import android.os.RemoteException;
import android.os.SystemClock;

public abstract class TimedRunnable implements Runnable {
    public final BridgeContext owner;
    public final boolean retryOnFailure;
    public final long startMillis;
    public final long startElapsed;

    public TimedRunnable(BridgeContext requestInfo, boolean retryOnFailure) {
        this.owner = requestInfo;
        this.startMillis = System.currentTimeMillis();
        this.startElapsed = SystemClock.elapsedRealtime();
        this.retryOnFailure = retryOnFailure;
    }

    public abstract void execute() throws RemoteException;

    public void onComplete() {
    }

    @Override
    public final void run() {
        BridgeContext owner = this.owner;
        if (owner.shutdown) {
            this.onComplete();
            return;
        }
        try {
            this.execute();
        } catch (Exception exception) {
            owner.handleError(exception, false, this.retryOnFailure);
            this.onComplete();
        }
    }
}
