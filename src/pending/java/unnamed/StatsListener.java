/*
 * Ad event listener that counts opened events when the settings allow tracking; every other
 * callback is empty.
 */
package unnamed;

public final class StatsListener implements AdEventListener {

    public final ClockSource settings;
    public final StatsStore store;

    public StatsListener(ClockSource clockSource, StatsStore statsStore) {
        this.settings = clockSource;
        this.store = statsStore;
    }

    @Override
    public final void onVideoStarted() {
    }

    @Override
    public final void onVideoCompleted() {
    }

    @Override
    public final void onClosed() {
    }

    @Override
    public final void onLeftApplication() {
    }

    @Override
    public final void onOpened() {
        if (this.settings.trackEvents) {
            final StatsStore statsStore = this.store;
            // Takes the store lock and then the bucket lock, so the increment runs with the
            // bucket's lock held; other code taking both locks needs the same order to avoid
            // deadlock.
            synchronized (statsStore.lock) {
                StatsBucket statsBucket = statsStore.bucket;
                synchronized (statsBucket.lock) {
                    statsBucket.count++;
                }
            }
        }
    }

    @Override
    public final void onRewarded(RewardItem rewardItem, String rewardType, String customData) {
    }
}
