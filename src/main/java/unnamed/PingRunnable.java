/*
 * Logs a fixed success message when run and does nothing else.
 */
package unnamed;

import java.util.List;

public final class PingRunnable implements Runnable {
    @Override
    public final void run() {
        Gf2mMath.logInfo("Pinged SB successfully.");
    }
}
