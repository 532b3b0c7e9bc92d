/*
 * The three logging methods each pass a kind tag to record. record builds the whole line before
 * taking the monitor of recent, then trims the deque and writes to the file under that same
 * monitor. attachTo and recent() also take that monitor, so a file change or a snapshot never
 * falls between a line's memory add and its file write. This keeps the deque and the file in the
 * same order.
 */
package unnamed;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import android.app.Application;

/**
 * The analytics backend of this build: it sends nothing off the machine. Each message, event and
 * exception is kept in memory (the latest MAX_RECENT) and, once attached to the application,
 * appended as one tab-separated line to analytics.log in the app's files folder.
 */
public final class LocalAnalyticsTracker implements AnalyticsTracker {
    public static final String FILE_NAME = "analytics.log";
    public static final int MAX_RECENT = 500;

    private final ArrayDeque<String> recent = new ArrayDeque<>();
    /**
     * Volatile so setEnabled from any thread is seen by record without locking; while false, lines
     * are dropped entirely, from memory as well as the file.
     */
    private volatile boolean enabled = true;
    private File file;

    @Override
    public void attachTo(Application app) {
        synchronized (this.recent) {
            // A null app detaches the file, and later lines then stay only in memory.
            this.file = app == null ? null : new File(app.getFilesDir(), FILE_NAME);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void logInfo(String s) {
        record("info", s, null);
    }

    @Override
    public void logEvent(String name, Map<String, String> params) {
        record("event", name, params);
    }

    @Override
    public void logException(Throwable throwable, Map<String, String> params) {
        record("exception", String.valueOf(throwable), params);
    }

    /** The recorded lines, oldest first. */
    public List<String> recent() {
        synchronized (this.recent) {
            return new ArrayList<>(this.recent);
        }
    }

    private void record(String kind, String what, Map<String, String> params) {
        if (!this.enabled) {
            return;
        }
        StringBuilder line = new StringBuilder();
        line.append(System.currentTimeMillis()).append('\t').append(kind).append('\t').append(oneLine(what));
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                line.append('\t').append(oneLine(e.getKey())).append('=').append(oneLine(e.getValue()));
            }
        }
        String text = line.toString();
        synchronized (this.recent) {
            this.recent.addLast(text);
            // One add means at most one removal here, so when a 501st line arrives only the oldest
            // line is dropped.
            while (this.recent.size() > MAX_RECENT) {
                this.recent.removeFirst();
            }
            if (this.file != null) {
                // The file is opened in append mode for each line and closed right after; an
                // IOException is only logged, and the line still stays in the deque.
                try (Writer out = new OutputStreamWriter(new FileOutputStream(this.file, true), StandardCharsets.UTF_8)) {
                    out.write(text);
                    out.write('\n');
                } catch (IOException e) {
                    Log.w("Analytics", "cannot write " + this.file, e);
                }
            }
        }
    }

    private static String oneLine(String s) {
        // Tabs and line breaks become spaces so no value can split a field or a line, e.g. "a\tb"
        // becomes "a b"; null becomes the text "null".
        return s == null ? "null" : s.replace('\t', ' ').replace('\n', ' ').replace('\r', ' ');
    }
}
