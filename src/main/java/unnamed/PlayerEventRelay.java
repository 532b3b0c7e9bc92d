package unnamed;

import android.os.Handler;

/*
 * Plain stand-in for ExoPlayer 1.x's bandwidth meter (that engine is not served; see DashPlayer),
 * no engine: what the source builders hand the data sources, the bitrate selector and
 * DashPlayer.prepareRenderers. No chunk loads here, so it has no estimate and answers -1.
 */
public final class PlayerEventRelay implements BandwidthProbe {
    public PlayerEventRelay(Handler eventHandler, DashPlayer eventListener) {
    }

    @Override
    public final long estimate() {
        return -1;
    }
}
