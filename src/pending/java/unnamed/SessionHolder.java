package unnamed;

import android.content.Context;
import android.os.Binder;

public final class SessionHolder {
    public final Object lock = new Object();
    public CacheServiceClient session;
    public boolean bound;

    public SessionHolder(Context context) {}

    public static void releaseSession(SessionHolder holder) {
        synchronized (holder.lock) {
            BoundClient s = holder.session;
            if (s != null) {
                s.disconnect();
                holder.session = null;
                Binder.flushPendingCommands();
            }
        }
    }
}
