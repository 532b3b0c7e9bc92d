/*
 * Builds one process-wide request queue on first construction and sends requests through it. Under
 * the lock on b, the constructor sets the static a only once: it uses uj6.i when flag o4 reads
 * true, and otherwise assembles a va6 from a cache bound to the application context and a network,
 * then calls its c(). Later constructions leave the queue alone.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class d17 {
    public static va6 a;
    public static final Object b = new Object();

    public d17(Context context) {
        Context applicationContext = context.getApplicationContext();
        if (applicationContext != null) {
            context = applicationContext;
        }
        synchronized (d17.b) {
            if (a == null) {
                FlagTable.a(context);
                SwitchFlag flag = FlagTable.o4;
                va6 queue;
                if ((Boolean) FlagReaderHolder.d.c.a(flag)) {
                    queue = uj6.i(context);
                } else {
                    t57 network = new t57(new sb6(9));
                    Context applicationContext2 = context.getApplicationContext();
                    b24 cache = new b24();
                    cache.b = applicationContext2;
                    cache.a = null;
                    queue = new va6(new ob6(cache), network);
                    queue.c();
                }
                a = queue;
            }
        }
    }

    /**
     * Needs an earlier constructor call so that the static queue exists. It returns the future at
     * once, after logging the request headers through the tracker when q2a.c() reports true.
     */
    public static rx6 a(int i, String str, HashMap hashMap, byte[] bArr) {
        rx6 future = new rx6();
        cw6 errorListener = new cw6(str, future);
        q2a tracker = new q2a(0);
        xw6 request = new xw6(i, str, future, errorListener, bArr, hashMap, tracker);
        if (q2a.c()) {
            try {
                Map headers = request.c();
                byte[] body = bArr == null ? null : bArr;
                if (q2a.c()) {
                    tracker.d("onNetworkRequest", new hr8(str, "GET", headers, body));
                }
            } catch (y96 e) {
                q7a.f(e.getMessage());
            }
        }
        a.a(request);
        return future;
    }
}
