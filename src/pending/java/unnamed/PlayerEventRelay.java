package unnamed;

import android.os.Handler;
import android.os.SystemClock;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.SlidingPercentile;
import com.google.android.exoplayer2.upstream.TransferListener;

/*
 * Stand-in for the bandwidth meter of the ExoPlayer 1.x engine behind DashPlayer (not served, see
 * DashPlayer): it times the transfers of the data sources it listens to and keeps the weighted
 * median of their bit rates as the estimate that the bitrate selector reads (-1 before the first
 * timed transfer).
 */
public final class PlayerEventRelay implements BandwidthProbe, TransferListener {
    public final Handler eventHandler;
    public final DashPlayer eventListener;
    public final SlidingPercentile slidingPercentile = new SlidingPercentile(2000);
    public int streamCount;
    public long sampleStartTimeMs;
    public long sampleBytesTransferred;
    public volatile long bitrateEstimate = -1;

    public PlayerEventRelay(Handler eventHandler, DashPlayer eventListener) {
        this.eventHandler = eventHandler;
        this.eventListener = eventListener;
    }

    @Override
    public final long estimate() {
        return bitrateEstimate;
    }

    @Override
    public final void onTransferInitializing(DataSource source, DataSpec dataSpec, boolean isNetwork) {
    }

    @Override
    public final synchronized void onTransferStart(DataSource source, DataSpec dataSpec, boolean isNetwork) {
        if (streamCount == 0) {
            sampleStartTimeMs = SystemClock.elapsedRealtime();
        }
        streamCount++;
    }

    @Override
    public final synchronized void onBytesTransferred(DataSource source, DataSpec dataSpec, boolean isNetwork, int bytesTransferred) {
        sampleBytesTransferred += bytesTransferred;
    }

    @Override
    public final synchronized void onTransferEnd(DataSource source, DataSpec dataSpec, boolean isNetwork) {
        if (streamCount <= 0) {
            return;
        }
        long nowMs = SystemClock.elapsedRealtime();
        int elapsedMs = (int) (nowMs - sampleStartTimeMs);
        if (elapsedMs > 0) {
            float bitsPerSecond = (sampleBytesTransferred * 8000f) / elapsedMs;
            slidingPercentile.addSample((int) Math.sqrt(sampleBytesTransferred), bitsPerSecond);
            float median = slidingPercentile.getPercentile(0.5f);
            bitrateEstimate = Float.isNaN(median) ? -1 : (long) median;
        }
        streamCount--;
        if (streamCount > 0) {
            sampleStartTimeMs = nowMs;
        }
        sampleBytesTransferred = 0;
    }
}
