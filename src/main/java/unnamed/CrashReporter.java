/*
 * Formats throwables into UTF-8 stack-trace text and appends log lines to a bounded in-memory
 * record buffer owned by the static reporter's LogRotator. appendLog truncates each line to fit a
 * record and evicts the oldest records while the buffer exceeds capacity. It then hands the new
 * record to a background task. The whole call is skipped when logging is disabled or no reporter
 * has been set.
 */
package unnamed;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.IdentityHashMap;

public final class CrashReporter {
    public static TraceContextDecorator reporter;
    public static final CrashReporter INSTANCE = new CrashReporter();

    public static final byte[] stackTraceToBytes(Throwable th) {
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            Charset charset = Charsets.UTF_8;
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(byteArrayOutputStream, charset);
            // The writer must be closed before toByteArray so that its buffered characters reach
            // the byte stream. On failure, the writer is closed with the cause attached, and the
            // cause is rethrown unchecked through sneakyThrow.
            BufferedWriter bufferedWriter = new BufferedWriter(outputStreamWriter, 8192);
            try {
                DefaultValue.printStackTrace(th, bufferedWriter, 0, "", th.getStackTrace(), 0, new IdentityHashMap<>());
                UnitObject unitObject = UnitObject.instance;
            } catch (Throwable cause) {
                try {
                    throw cause;
                } finally {
                    kotlin.io.CloseableKt.closeFinally(bufferedWriter, cause);
                }
            }
            bufferedWriter.close();
            return byteArrayOutputStream.toByteArray();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /** The ad SDK's exception reporter for a context (what the ad views report their failures to). */
    public static AdExceptionReporter forContext(android.content.Context context) {
        return AdExceptionReporter.get(context);
    }

    /** An uncaught failure on the ad SDK's main-thread handlers, reported to its exception reporter. */
    public static void report(android.content.Context context, Throwable th) {
        AdExceptionReporter.get(context).report("AdMobHandler", th);
    }

    /** Writes an error's stack trace to the crash log, as appendLog writes a line. */
    public static final void report(Throwable th) {
        appendLog(new String(stackTraceToBytes(th), Charsets.UTF_8));
    }

    public static final void appendLog(String str) {
        if (GlobalContext.disabled) {
            return;
        }
        TraceContextDecorator traceContextDecorator;
        try {
            traceContextDecorator = reporter;
            if (traceContextDecorator == null) {
                throw new IllegalStateException("Required value was null.");
            }
        } catch (IllegalStateException e) {
            return;
        }
        LogRotator logRotator = traceContextDecorator.logger;
        // 36 bytes of each record's maximum size are held back, so a maxRecordSize of 36 or less
        // drops every line.
        int limit = logRotator.maxRecordSize - 36;
        if (limit <= 0) {
            LogNoop noop = LogNoop.INSTANCE;
            return;
        }
        long currentTimeMillis = System.currentTimeMillis();
        byte[] bytes = str.getBytes(Charsets.UTF_8);
        SimpleDateFormat dateFormat = LogDates.FORMAT;
        if (bytes.length > limit) {
            // Step back so a multi-byte UTF-8 sequence is not cut in half
            if ((bytes[limit] & 0xc0) == 128) {
                while (--limit >= 0 && (bytes[limit] & 0xc0) == 128) {}
            }
            RangeChecks.checkToIndex(limit, bytes.length);
            bytes = Arrays.copyOfRange(bytes, 0, limit);
        }
        TraceLogRecord record = new TraceLogRecord(currentTimeMillis, bytes);
        SnapshotIterable buffer = logRotator.buffer;
        synchronized (buffer.listeners) {
            buffer.listeners.addLast(record);
            buffer.size += record.size;
            // Drop the oldest records until the buffer fits its capacity again
            while (buffer.size > buffer.capacity) {
                TimedPacketDeque<TraceLogRecord> entries = buffer.listeners;
                TraceLogRecord oldest = (entries.isEmpty() ? null : entries.removeFirst());
                // If the deque runs empty while size still exceeds capacity, size is reset to 0,
                // which ends the loop.
                if (oldest == null) {
                    buffer.size = 0;
                    continue;
                }
                buffer.size -= oldest.size;
            }
            UnitObject unitObject = UnitObject.instance;
        }
        // The background task receives the record after it is already in the buffer, outside the
        // lock.
        BackgroundExecutor.execute(new TaskRunnable6(logRotator, 1, record));
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
