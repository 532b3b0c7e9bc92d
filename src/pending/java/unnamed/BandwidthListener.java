package unnamed;

import com.google.android.exoplayer2.upstream.BaseDataSource;

public final class BandwidthListener implements TransferListener2 {
    public final LazyValue2 stateRef;

    public BandwidthListener(LazyValue2 stateRef) {
        this.stateRef = stateRef;
    }

    @Override
    public final void onTransferStart(DataSpec3 dataSpec, boolean z) {
    }

    @Override
    public final void onBytesTransferred(DataSpec3 dataSpec, boolean z, int i) {
        BandwidthState bandwidthState = (BandwidthState) this.stateRef.getValue();
        SettingsLabelResolver sink = bandwidthState.sink;
        long now = System.currentTimeMillis();
        if (bandwidthState.lastTime == 0) {
            bandwidthState.lastTime = now;
            bandwidthState.duration = now;
            bandwidthState.deadline = now;

            MediaSourceFactory.cachedVersion = null;
            UnitObject unit = UnitObject.instance;
        }

        bandwidthState.startTime += (long) i;
        bandwidthState.offset += (long) i;

        if (!bandwidthState.paused && now - bandwidthState.lastTime > 10_000L) {
            bandwidthState.paused = true;
            bandwidthState.lastTime = now;
            bandwidthState.startTime = 0L;
            bandwidthState.offset = 0L;
            bandwidthState.deadline = now;
        }

        if (now - bandwidthState.duration >= 5_000L) {
            double elapsedSeconds = (now - bandwidthState.deadline) / 1000.0;
            long totalEstimatedSpeed = 0L;
            if (elapsedSeconds > 0.0) {
                totalEstimatedSpeed = (long) ((long) (bandwidthState.offset * 8L) / elapsedSeconds);
            }

            if (bandwidthState.paused) {
                double pausedElapsedSeconds = (now - bandwidthState.lastTime) / 1000.0;
                long pausedEstimatedSpeed = 0L;
                if (pausedElapsedSeconds > 0.0) {
                    pausedEstimatedSpeed = (long) ((long) (bandwidthState.startTime * 8L) / pausedElapsedSeconds);
                }

                long smoothedSpeed;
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

            bandwidthState.offset = 0L;
            bandwidthState.deadline = now;
            bandwidthState.duration = now;
        }
    }

    @Override
    public final void onRequestStarted(BaseDataSource baseDataSource, DataSpec3 dataSpec, boolean z) {
        if (baseDataSource instanceof HttpException) {
            DataSource2 dataSource2 = (HttpException) baseDataSource;

            String urlString = String.valueOf(dataSource2.getUri());
            LazyValue2 lazyValue2 = MediaSourceFactory.lazyCache;
            if (!urlString.equals(MediaSourceFactory.lastSourceType)) {
                MediaSourceFactory.lastSourceType = String.valueOf(dataSource2.getUri());
                LazyValue2 lazyValue22 = TaskUtils.mainHandler;
            }
        }
    }
}
