package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

/**
 * A client of the ad SDK's services (a stand-in for the SDK's own): the context it runs in and the
 * executor that its work goes to.
 */
public final class Client {
    public final Context context;
    public final Executor executor;

    public Client(Context context, Executor executor) {
        this.context = context;
        this.executor = executor;
    }
}
