package unnamed;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * A plain stand-in for an HTTP/2 connection (the copy of okhttp's connection internals that
 * SettingsApplyTask's settings merge belongs to). The app's HTTP goes through the served okhttp,
 * so nothing here opens a socket: it holds the settings, the open streams and the writer's last
 * applied settings, and runs its tasks on one background thread.
 */
public final class Connection {
    public final String connectionName;
    public final Writer writer = new Writer();
    public Settings currentSettings = new Settings();
    /** The settings last handed to the listener (SettingsNotifyTask). */
    public volatile Settings notifiedSettings;
    public final Map<Integer, Stream> streams = new LinkedHashMap<>();
    public final TaskRunner taskRunner = new TaskRunner();
    /** The error the connection was closed with, or null while it is open. */
    public volatile IOException closeError;

    public Connection(String connectionName) {
        this.connectionName = connectionName;
    }

    public void closeWithError(int connectionCode, int streamCode, IOException error) {
        this.closeError = error;
        synchronized (this) {
            streams.clear();
        }
        taskRunner.executor.shutdown();
    }

    /** closeWithError under the name a connection task uses when its write fails. */
    public void fail(int connectionCode, int streamCode, IOException error) {
        closeWithError(connectionCode, streamCode, error);
    }

    /** Heard from the reader: the peer's settings, which SettingsApplyTask applies to owner. */
    public static final class SettingsListener {
        public final Connection owner;

        public SettingsListener(Connection owner) {
            this.owner = owner;
        }
    }

    /** Writes the connection's frames; here it keeps the settings last applied. */
    public static final class Writer {
        public volatile Settings applied;

        public void applySettings(Settings settings) throws IOException {
            this.applied = settings;
        }

        /** A stream's frame with two int fields (a window update or reset): with no socket there is nothing to write. */
        public void send(int streamId, int value) throws IOException {
        }
    }

    /** Runs the connection's tasks (their getDelayMillis) on one background thread. */
    public static final class TaskRunner {
        private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();

        public void schedule(OkHttpTask task, long delayMs) {
            executor.schedule(task::getDelayMillis, Math.max(0L, delayMs), TimeUnit.MILLISECONDS);
        }
    }
}
