package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The log of one playlist, EPG or VOD load: the loaders append a line per step or failure
 * ("loading epg source ...", "provider: series: error (...)"), and the settings screen shows the
 * lines in order. Safe to append from the loader threads. Its (generator, request id) form is the
 * failure listener of a cast text message (ServerResponse.sendText): it logs the failed send with
 * its request id.
 */
public final class LogBuffer implements OnFailureListener {
    private final ArrayList<String> lines = new ArrayList<>();
    public final CorrelationIdGenerator generator;
    public final long requestId;

    public LogBuffer() {
        this(null, 0L);
    }

    public LogBuffer(CorrelationIdGenerator generator, long requestId) {
        this.generator = generator;
        this.requestId = requestId;
    }

    @Override
    public final void onFailure(Exception e) {
        PrefixedLogger logger = MessageClientImpl.LOGGER;
        Log.w(logger.tag, logger.formatMessage("Message send failed for request %d", new Object[]{requestId}), e);
    }

    /** The same as append, under the name a load's line sink calls. */
    public void add(String line) {
        append(line);
    }

    /** Adds one line to the end of the log. */
    public void append(String line) {
        synchronized (lines) {
            lines.add(line);
        }
    }

    /** A copy of the lines so far, oldest first. */
    public List<String> getLines() {
        synchronized (lines) {
            return new ArrayList<>(lines);
        }
    }

    public boolean isEmpty() {
        synchronized (lines) {
            return lines.isEmpty();
        }
    }

    /** The lines joined by newlines. */
    @Override
    public String toString() {
        synchronized (lines) {
            return String.join("\n", lines);
        }
    }
}
