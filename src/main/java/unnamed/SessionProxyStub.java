package unnamed;

import android.os.Bundle;

/**
 * Stand-in for the Cast SDK's internals: the ISessionProxy binder stub that hands each call on to
 * its session (AbstractSessionProxyStub unpacks the calls).
 */
public final class SessionProxyStub extends AbstractSessionProxyStub {
    public final Session session;

    public SessionProxyStub(Session session) {
        super("com.google.android.gms.cast.framework.ISessionProxy");
        this.session = session;
    }

    /** The session calls the proxy forwards. */
    public interface Session {
        void start(Bundle bundle);

        void resume(Bundle bundle);

        void end(boolean stopCasting);

        long getRemainingTimeMs();

        void onStarting(Bundle bundle);

        void onResuming(Bundle bundle);

        void onResumed(Bundle bundle);
    }
}
