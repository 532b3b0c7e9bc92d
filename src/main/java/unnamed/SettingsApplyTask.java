/*
 * Merges incoming peer settings into a connection and propagates the change. It first takes the
 * writer lock and then the connection lock, builds the merged settings, swaps them in and
 * schedules a notification. Still under the writer lock, it sends the settings through the writer.
 * Last, holding neither of those locks, it shifts each stream's window by the change in initial
 * window size.
 */
package unnamed;

import java.io.IOException;

import studio.daldefen.ottnavigator.BaseApplication;

/**
 * As a connection task, applies the peer's settings to the connection. Made without arguments,
 * as a Runnable, it forces the premium manager's lazy source to be created; errors are logged,
 * never thrown, and a missing manager is skipped.
 */
public final class SettingsApplyTask extends OkHttpTask implements Runnable {
    public final Connection.SettingsListener connectionSettings;
    public final Settings peerSettings;

    public SettingsApplyTask(
            String str, Connection.SettingsListener connectionSettings, Settings peerSettings) {
        super(str, true);
        this.connectionSettings = connectionSettings;
        this.peerSettings = peerSettings;
    }

    public SettingsApplyTask() {
        super("SettingsApplyTask", true);
        this.connectionSettings = null;
        this.peerSettings = null;
    }

    @Override
    public final void run() {
        try {
            var baseApplication = BaseApplication.instance;
            var manager = (baseApplication != null ? baseApplication : null).manager;
            if (manager != null) {
                manager.sourceLazy.getValue();
            }
        } catch (Exception e) {
            TaskUtils.logError(e, null);
        }
    }

    @Override
    public final long getDelayMillis() {
        long delta;
        Stream[] handlers;
        Connection.SettingsListener settingsListener = this.connectionSettings;
        Settings settings = this.peerSettings;
        // The holder lets the merged settings reach the notify task scheduled below.
        final Holder holder2 = new Holder();
        Connection connection = settingsListener.owner;
        // The writer is locked before the connection; taking these two locks in the opposite order
        // elsewhere could deadlock.
        synchronized (connection.writer) {
            synchronized (connection) {
                Settings settings2 = connection.currentSettings;
                Settings merged = new Settings();
                for (int i = 0; i < 10; i++) {
                    if ((1 << i & settings2.setBits) != 0) {
                        merged.set(i, settings2.values[i]);
                    }
                }
                // Applied after the current values, so a peer value wins for any id both sides
                // set; for example, if both set id 4, the peer's id 4 is kept.
                for (int i2 = 0; i2 < 10; i2++) {
                    if ((1 << i2 & settings.setBits) != 0) {
                        merged.set(i2, settings.values[i2]);
                    }
                }
                holder2.value = merged;
                // Example: an old initial window of 65535 and a new one of 100000 give a delta of
                // 34465; a shrink gives a negative delta.
                delta = (long) merged.getInitialWindowSize() - settings2.getInitialWindowSize();
                if (delta != 0L && !connection.streams.isEmpty()) {
                    // Streams are copied only when the window changed and some streams exist, so
                    // the later loop can run outside the connection lock.
                    handlers = connection.streams.values().toArray(new Stream[0]);
                } else {
                    handlers = null;
                }
                connection.currentSettings = (Settings) holder2.value;
                connection.taskRunner.schedule(
                        new SettingsNotifyTask(
                                connection.connectionName + " onSettings",
                                connection,
                                holder2),
                        0L);
                UnitObject unit = UnitObject.instance;
            }
            try {
                connection.writer.applySettings((Settings) holder2.value);
            } catch (IOException e) {
                // A write failure closes the connection, passing 2 twice and the exception, rather
                // than throwing.
                connection.closeWithError(
                        2, 2, e);
            }
            UnitObject unit2 = UnitObject.instance;
        }
        if (handlers != null) {
            for (Stream stream : handlers) {
                synchronized (stream) {
                    // Each stream is updated under its own lock; notifyAll runs only when the
                    // window grows, waking threads that wait on that stream.
                    stream.windowSize += delta;
                    if (delta > 0L) {
                        stream.notifyAll();
                    }
                    UnitObject unit3 = UnitObject.instance;
                }
            }
        }
        return -1L;
    }
}
