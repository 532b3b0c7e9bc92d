/*
 * Records renderer and preload timings from lifecycle events into a shared TimingData, doing
 * nothing unless the timing flag in the tertiary store is on. A renderer start stores its start
 * time, and a renderer completion or failure stores the time elapsed since the start. A preload or
 * server-transaction start stores its own start time and then submits a TimingEvent with the
 * current duration to the reporter's queue.
 */
package unnamed;

import android.os.SystemClock;

public final class RendererTimingListener implements EventLogger {
    public final TimingData timingData;
    public final ValueHolder2 reporter;

    public RendererTimingListener(TimingData timingData, ValueHolder2 reporter) {
        this.timingData = timingData;
        this.reporter = reporter;
    }

    @Override
    public final void onStarted(String str, EventType eventType) {
        TimingData timingData = this.timingData;
        BooleanFlagDefinition flag = FlagKeys.timingEnabled;
        // The flag is read on every event, so switching it off stops recording from the next event
        // on.
        if (!((Boolean) StoreHolder.INSTANCE.tertiaryStore.get(flag)).booleanValue()) {
            return;
        }
        if (EventType.RENDERER == eventType) {
            // elapsedRealtime is monotonic and unaffected by wall-clock changes, so differences
            // between readings are reliable durations.
            long j12 = SystemClock.elapsedRealtime();
            synchronized (timingData) {
                synchronized (timingData.rendererLock) {
                    timingData.rendererStart = j12;
                }
            }
        } else if (EventType.PRELOADED_LOADER == eventType || EventType.SERVER_TRANSACTION == eventType) {
            long j13 = SystemClock.elapsedRealtime();
            synchronized (timingData) {
                synchronized (timingData.preloadLock) {
                    timingData.preloadStart = j13;
                }
            }
            ValueHolder2 reporter = this.reporter;
            long duration = this.timingData.getDuration();
            TimingEvent event = new TimingEvent(reporter, duration);
            ((TimingSink) reporter.queue).submit(event);
        }
    }

    @Override
    public final void onCompleted(String str, EventType eventType) {
        TimingData timingData = this.timingData;
        BooleanFlagDefinition flag = FlagKeys.timingEnabled;
        if (!((Boolean) StoreHolder.INSTANCE.tertiaryStore.get(flag)).booleanValue()) {
            return;
        }
        // A start time of 0 counts as no start, so nothing is stored. Example: a start of 10000 ms
        // and a current reading of 10450 ms store 450.
        if (EventType.RENDERER != eventType || timingData.getStartTime() == 0) {
            return;
        }
        long j11 = SystemClock.elapsedRealtime() - timingData.getStartTime();
        synchronized (timingData) {
            synchronized (timingData.durationLock) {
                timingData.duration = j11;
            }
        }
    }

    @Override
    public final void onFailed(EventType eventType, String str, Throwable error) {
        TimingData timingData = this.timingData;
        BooleanFlagDefinition flag = FlagKeys.timingEnabled;
        if (!((Boolean) StoreHolder.INSTANCE.tertiaryStore.get(flag)).booleanValue()) {
            return;
        }
        // A failure is timed the same way as a completion.
        if (EventType.RENDERER != eventType || timingData.getStartTime() == 0) {
            return;
        }
        long j11 = SystemClock.elapsedRealtime() - timingData.getStartTime();
        synchronized (timingData) {
            synchronized (timingData.durationLock) {
                timingData.duration = j11;
            }
        }
    }

    @Override
    public final void onEvent(String str) {
    }
}
