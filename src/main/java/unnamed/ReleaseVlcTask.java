/*
 * Releases the shared LibVLC instance if one exists, then clears the reference and resets the
 * creation failure flag.
 */
package unnamed;

import org.videolan.libvlc.LibVLC;

public final class ReleaseVlcTask implements Runnable {
    @Override
    public final void run() {
        final LibVLC vlcInstance = VlcFactory.vlcInstance;
        if (vlcInstance != null) {
            vlcInstance.release();
        }
        VlcFactory.vlcInstance = null;
        VlcFactory.creationFailed = false;
    }

    public ReleaseVlcTask() {
        super();
    }
}
