package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Date;

/**
 * The tracer's crash log (TraceContextDecorator.logger). CrashReporter.appendLog cuts each line to
 * maxRecordSize less its 36-byte header, keeps it in buffer (oldest dropped past the buffer's
 * capacity) and hands it to TaskRunnable6 kind 1, which writes it to the process's tracer "logs"
 * folder: a.log first with all that the buffer holds, then the single new line, switching between
 * a.log and b.log whenever the current one grows past maxSize, so at most two files stand.
 */
public final class LogRotator {
    /** Which log file takes the next line; NONE until the first write starts a.log afresh. */
    public enum AppendTarget { NONE, APPEND_A, APPEND_B }

    /** How far the log has gone: STASHED once its lines go to files, not only to the buffer. */
    public enum State { STASHED }

    /** Deletes log files that are about to be started afresh. */
    public static final class Cleaner {
        public static void clean(File[] files) {
            for (File file : files) {
                FileCleaner.deleteFileIfExists(file);
            }
        }
    }

    public final Context context;
    public final int maxSize;
    public final int maxRecordSize;
    public final SnapshotIterable buffer;
    /** What the first write puts in a.log: every line the buffer still holds. */
    public final SnapshotIterable pending;
    public File currentFile;
    public AppendTarget state = AppendTarget.NONE;
    public volatile State logState;

    public LogRotator(Context context, int maxSize, int maxRecordSize, int bufferCapacity) {
        this.context = context;
        this.maxSize = maxSize;
        this.maxRecordSize = maxRecordSize;
        this.buffer = new SnapshotIterable(bufferCapacity);
        this.pending = buffer;
    }

    /** Called before each write; the build keeps no step of its own there. */
    public final void prepare() {
    }

    public final void setState(State state) {
        this.logState = state;
    }

    /** Writes each line as its time, a space and its text, then a line break. */
    public final void write(Iterable<TraceLogRecord> entries, boolean append) {
        File file = currentFile;
        if (file == null) {
            return;
        }
        try (OutputStream out = new FileOutputStream(file, append)) {
            for (TraceLogRecord entry : entries) {
                String header;
                synchronized (LogDates.FORMAT) {
                    header = LogDates.FORMAT.format(new Date(entry.time));
                }
                out.write((header + ' ').getBytes(StandardCharsets.UTF_8));
                out.write(entry.bytes);
                out.write('\n');
            }
        } catch (IOException e) {
            LogErrorSink sink = LogErrorSink.INSTANCE;
        }
    }
}
