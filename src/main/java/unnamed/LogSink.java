package unnamed;

import android.util.Log;

/** Takes log lines under a channel name; the shared instance writes them to the platform log. */
public interface LogSink {
    LogSink instance = (channel, message) -> Log.d(channel, message);

    void log(String channel, String message);
}
