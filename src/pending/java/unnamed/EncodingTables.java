package unnamed;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * A provider chosen by kind. Kind 15 is OverlayServiceBinder's handler: a Handler on a thread of
 * its own, where the binder's work runs.
 */
public final class EncodingTables implements Provider2 {
    public final int kind;

    public EncodingTables(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 15: {
                HandlerThread thread = new HandlerThread("OverlayDisplayService", 10);
                thread.start();
                return new Handler(thread.getLooper());
            }
            default:
                throw new IllegalStateException("EncodingTables: unknown kind " + kind);
        }
    }
}
