/*
 * Takes a LibVLC instance and posts a PlayerRetryTask to the main handler, carrying the
 * generation, the owner, that instance and the media location.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import android.os.Handler;

import org.videolan.libvlc.LibVLC;

public final class VlcPlayerTask implements Function1 {
    public final int generation;
    public final VlcPlayer owner;
    public final String mrl;

    public VlcPlayerTask(int generation, VlcPlayer owner, String mrl) {
        this.generation = generation;
        this.owner = owner;
        this.mrl = mrl;
    }

    @Override
    public final Object invoke(Object vlc) {
        LibVLC libVlc = (LibVLC) vlc;
        SynchronizedLazyImpl handlerLazy = TaskUtils.mainHandler;
        long delay = Integer.valueOf(-1).longValue();
        // generation and mrl are passed on unchanged, together with the LibVLC instance this call
        // received.
        PlayerRetryTask r = new PlayerRetryTask(generation, owner, libVlc, mrl);

        // The delay is -1, so this branch is always taken and the task is posted at once, not
        // delayed.
        if (delay <= 0L) {
            TaskUtils.mainHandler.getValue().post(r);
        } else {
            TaskUtils.mainHandler.getValue().postDelayed(r, delay);
        }
        return UnitObject.instance;
    }
}
