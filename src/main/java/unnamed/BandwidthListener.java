/*
 * Turns ExoPlayer transfer callbacks into a download bandwidth estimate. Every chunk of bytes
 * updates counters in a lazily obtained PlaybackClock. Every five seconds a bits-per-second rate
 * is computed for the window; once a ten-second warm-up has passed, it is blended with the
 * long-running rate and published to MediaSourceFactory.cachedVersion. HTTP transfer setups record
 * the latest source URI in MediaSourceFactory.lastSourceType.
 */
package unnamed;


public final class BandwidthListener implements com.google.android.exoplayer2.upstream.TransferListener {
    public final SynchronizedLazyImpl stateRef;

    public BandwidthListener(SynchronizedLazyImpl stateRef) {
        this.stateRef = stateRef;
    }

    @Override
    public final void onTransferStart(com.google.android.exoplayer2.upstream.DataSource source, com.google.android.exoplayer2.upstream.DataSpec dataSpec, boolean z) {
    }

    @Override
    public final void onBytesTransferred(com.google.android.exoplayer2.upstream.DataSource source, com.google.android.exoplayer2.upstream.DataSpec dataSpec, boolean z, int i) {
        PlaybackClock bandwidthState = (PlaybackClock) this.stateRef.getValue();
        SettingsLabelResolver sink = bandwidthState.sink;
        long now = System.currentTimeMillis();
        // A zero lastTime means no bytes have been seen yet, so all three timestamps start at now
        // and any published estimate is cleared.
        if (bandwidthState.lastTime == 0) {
            bandwidthState.lastTime = now;
            bandwidthState.duration = now;
            bandwidthState.deadline = now;

            MediaSourceFactory.cachedVersion = null;
            UnitObject unit = UnitObject.instance;
        }

        // Despite their names, startTime counts bytes since the warm-up reset and offset counts
        // bytes in the current five-second window.
        bandwidthState.startTime += (long) i;
        bandwidthState.offset += (long) i;

        // Runs once, ten seconds after the first bytes. The counters restart so the long-running
        // rate excludes startup bytes, and nothing here clears paused again.
        if (!bandwidthState.paused && now - bandwidthState.lastTime > 10_000L) {
            bandwidthState.paused = true;
            bandwidthState.lastTime = now;
            bandwidthState.startTime = 0L;
            bandwidthState.offset = 0L;
            bandwidthState.deadline = now;
        }

        if (now - bandwidthState.duration >= 5_000L) {
            // Example: 1,250,000 bytes in a 5.0 second window give 1,250,000 * 8 / 5 = 2,000,000
            // bits per second.
            double elapsedSeconds = (now - bandwidthState.deadline) / 1000.0;
            long totalEstimatedSpeed = 0L;
            if (elapsedSeconds > 0.0) {
                totalEstimatedSpeed = (long) ((bandwidthState.offset * 8L) / elapsedSeconds);
            }

            if (bandwidthState.paused) {
                double pausedElapsedSeconds = (now - bandwidthState.lastTime) / 1000.0;
                long pausedEstimatedSpeed = 0L;
                if (pausedElapsedSeconds > 0.0) {
                    pausedEstimatedSpeed = (long) ((bandwidthState.startTime * 8L) / pausedElapsedSeconds);
                }

                long smoothedSpeed;
                // elapsed holds the last published estimate; zero means there is none yet, so the
                // window rate is used alone. Example: a long-running rate of 3,000,000 and a
                // window rate of 2,000,000 give 1,800,000 + 800,000 = 2,600,000.
                if (bandwidthState.elapsed == 0L) {
                    smoothedSpeed = totalEstimatedSpeed;
                } else {
                    // Blend the long-running rate with the rate of the last interval
                    double weightedPaused = 0.6 * pausedEstimatedSpeed;
                    double weightedTotal = 0.4 * totalEstimatedSpeed;
                    smoothedSpeed = (long) (weightedPaused + weightedTotal);
                }
                bandwidthState.elapsed = smoothedSpeed;

                MediaSourceFactory.cachedVersion = (int) smoothedSpeed;
                UnitObject unit = UnitObject.instance;
            }

            // The window restarts even before warm-up ends, so rates computed before then are
            // discarded.
            bandwidthState.offset = 0L;
            bandwidthState.deadline = now;
            bandwidthState.duration = now;
        }
    }

    @Override
    public final void onTransferInitializing(com.google.android.exoplayer2.upstream.DataSource baseDataSource, com.google.android.exoplayer2.upstream.DataSpec dataSpec, boolean z) {
        // Only HTTP sources are tracked. String.valueOf turns a null URI into the text "null",
        // which is then compared and stored like any other value.
        if (baseDataSource instanceof com.google.android.exoplayer2.upstream.HttpDataSource) {
            com.google.android.exoplayer2.upstream.DataSource dataSource2 = baseDataSource;

            String urlString = String.valueOf(dataSource2.getUri());
            SynchronizedLazyImpl lazyValue2 = MediaSourceFactory.lazyCache;
            if (!urlString.equals(MediaSourceFactory.lastSourceType)) {
                MediaSourceFactory.lastSourceType = String.valueOf(dataSource2.getUri());
                SynchronizedLazyImpl lazyValue22 = TaskUtils.mainHandler;
            }
        }
    }

    @Override
    public final void onTransferEnd(com.google.android.exoplayer2.upstream.DataSource source, com.google.android.exoplayer2.upstream.DataSpec dataSpec, boolean z) {
    }
}
