/*
 * Reacts to network type changes by resetting the bandwidth estimator's state under the
 * estimator's own lock. Once a known type is recorded, later changes are applied only if the
 * estimator resets on network change. For a new type other than 0, 1 or 8, it adopts the initial
 * bitrate for that type and reports the sample in progress. It then starts a fresh sample and
 * clears the byte totals and the sliding percentile.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.SlidingPercentile;

import com.google.android.exoplayer2.upstream.experimental.BandwidthEstimator;

public final class ReconnectStateListener implements com.google.android.exoplayer2.util.NetworkTypeObserver.Listener {
    public final BandwidthEstimator owner;

    public ReconnectStateListener(BandwidthEstimator estimator) {
        this.owner = estimator;
    }

    @Override
    public final void onNetworkTypeChanged(int i) {
        BandwidthEstimator estimator = this.owner;
        synchronized (estimator) {
            boolean canUpdate = true;
            // With a stored type of 0 the update always goes ahead. With a stored type of, say, 2
            // and reset disabled, every later change is ignored.
            if (estimator.networkType != 0 && !estimator.resetOnNetworkTypeChange) {
                canUpdate = false;
            }
            if (canUpdate) {
                if (estimator.networkType != i) {
                    // The type is stored even for 0, 1 and 8, so a later move away from them still
                    // counts as a change.
                    estimator.networkType = i;
                    // Types 0, 1 and 8 carry no usable bandwidth information
                    if (i != 1 && i != 0 && i != 8) {
                        estimator.bitrateEstimate = estimator.getInitialBitrateEstimate(i);
                        long elapsedRealtime = estimator.clock.elapsedRealtime();
                        long elapsed = elapsedRealtime - estimator.sampleStartTime;
                        // With no active streams, elapsed time is reported as 0, so idle time does
                        // not count toward the sample.
                        if (estimator.streamCount <= 0) {
                            elapsed = 0;
                        }
                        // The elapsed long is narrowed to int for the report.
                        estimator.notifyBandwidthSample((int) elapsed, estimator.sampleBytesTransferred, estimator.bitrateEstimate);
                        estimator.sampleStartTime = elapsedRealtime;
                        estimator.sampleBytesTransferred = 0;
                        estimator.totalBytes = 0;
                        estimator.totalElapsed = 0;
                        SlidingPercentile percentile = estimator.slidingPercentile;
                        // Emptying the percentile's samples and weight makes later estimates rest
                        // only on samples from the new network.
                        percentile.samples.clear();
                        percentile.currentSortOrder = -1;
                        percentile.nextSampleIndex = 0;
                        percentile.totalWeight = 0;
                    }
                }
            }
        }
    }
}
