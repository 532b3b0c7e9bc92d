package unnamed;

import android.content.Context;
import android.os.Looper;

public final class GmsClientFactory extends zd.a {

    @Override
    public final zd.e b(Context c, Looper looper, AccountScopeRequest accountScopeRequest, Object options, ConnectionListener connectionCallbacks, ConnectionListener connectionFailedListener) {
        ClientOptions sessionOptions = (ClientOptions) options;
        return new GmsServiceClient(c, looper, accountScopeRequest, sessionOptions, connectionCallbacks, connectionFailedListener);
    }
}
