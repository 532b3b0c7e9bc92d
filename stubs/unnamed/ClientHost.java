package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the Play services API manager (sign-in is not rebuilt): the main-thread handler its
 * callbacks are posted to and its API clients' connections by key; it connects none of them.
 */
public final class ClientHost {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Map<Object, ClientConnection> clients = new ConcurrentHashMap<>();
}
