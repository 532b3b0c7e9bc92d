package unnamed;

import android.content.Context;
import android.os.Binder;

public final class SessionHolder extends BaseHolder implements SessionProvider {
    public final Object lock = new Object();
    public CacheServiceClient session;
    public boolean bound;

    public SessionHolder(Context context) {
        super(null);
    }

    public SessionHolder(GeneratedMessage2 msgInfo) {
        super(msgInfo);
    }

    public static void releaseSession(SessionHolder holder) {
        synchronized (holder.lock) {
            CacheServiceClient s = holder.session;
            if (s != null) {
                s.disconnect();
                holder.session = null;
                Binder.flushPendingCommands();
            }
        }
    }
}
