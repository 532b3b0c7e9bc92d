/*
 * A service that cannot be bound, since onBind always throws UnsupportedOperationException; a
 * nested helper returns a fixed buffer size of 512.
 */
package unnamed;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public final class UnboundService extends Service {

    public static final int defaultValue = 0;

    @Override
    public final IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException();
    }

    public static final class Constants {
        public static int getBufferSize() {
            return 512;
        }
    }
}
