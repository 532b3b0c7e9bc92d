package unnamed;

import android.content.Context;
import android.os.Binder;

public final class SessionHolder extends BaseHolder implements SessionProvider {
    public final Object lock = new Object();
    public CacheServiceClient session;
    public boolean bound;
    /** Where a media-period event for this session is forwarded (TaskRunnable's default kind). */
    public Owner holder;

    /** The owner whose manager takes a forwarded event: window index, media period and the event's payload. */
    public static final class Owner {
        public final Dispatch manager;

        public Owner(Dispatch manager) {
            this.manager = manager;
        }
    }

    public interface Dispatch {
        void dispatch(Integer windowIndex, com.google.android.exoplayer2.source.MediaSource.MediaPeriodId mediaPeriodId, Object payload);
    }

    public SessionHolder(Context context) {
        super(null);
    }

    public SessionHolder(GeneratedMessageLite msgInfo) {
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
