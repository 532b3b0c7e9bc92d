/*
 * Sends caught failures as ErrorLogEvent records through a RemoteSession2 bound to the static
 * EventLogger. Each reporter is built around a TaskContext and at once hands a WorkerTask of kind
 * 3 to that context's executor. logEvent waits on the process-wide initLatch before it reads the
 * enabled flag and the logger, so nothing is sent until the latch opens, and an event is dropped
 * silently when either of them says no. report samples events and routes them to logEvent; the two
 * static report overloads only write to the Android log.
 */
package unnamed;

import android.os.ConditionVariable;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Random;

public final class ErrorReporter {
    public static final ConditionVariable initLatch = new ConditionVariable();
    public static volatile EventLogger logger = null;
    /**
     * Created lazily by report and shared by every reporter.
     */
    public static volatile Random random = null;
    /**
     * Read by logEvent after the latch opens; while it is still null, unboxing throws and the
     * catch drops the event.
     */
    public volatile Boolean enabled;
    public final TaskContext context;

    public ErrorReporter(TaskContext context) {
        this.context = context;
        WorkerTask task = new WorkerTask(3, this);
        // The constructor does not wait for this task to finish.
        context.executor.execute(task);
    }

    /** The process's reporter, made on first use on a single-thread executor, reporting on. */
    private static volatile ErrorReporter shared;

    public static ErrorReporter get(android.content.Context context) {
        // Double-checked locking on the volatile field, so only one reporter is built even when
        // callers race.
        if (shared == null) {
            synchronized (ErrorReporter.class) {
                if (shared == null) {
                    shared = new ErrorReporter(new TaskContext(context, java.util.concurrent.Executors.newSingleThreadExecutor(), true));
                }
            }
        }
        return shared;
    }

    /**
     * Reports a caught failure with its message, sampled at sampleRate (the share of reports
     * kept): it goes to logEvent, which sends nothing until a remote logger is bound.
     */
    public final void report(Throwable e, String message, float sampleRate) {
        Random rnd = random;
        if (rnd == null) {
            rnd = random = new Random();
        }
        // nextFloat lies in [0, 1), so a rate of 1 keeps every report, 0 keeps none, and 0.25
        // keeps about one in four.
        if (rnd.nextFloat() < sampleRate) {
            // This runs on the caller's thread, so it blocks until initLatch opens. Flags 0 and
            // sequence -1 keep the session defaults. A Throwable that is not an Exception is
            // wrapped, so the exception name sent is that of the wrapper, with the original kept
            // as its cause.
            logEvent(0, -1, System.currentTimeMillis(), message, e instanceof Exception ? (Exception) e : new Exception(e));
        }
    }

    /** A failure with no detail (PacketSendTask: a discovery reply that could not be sent). */
    public static void report() {
        android.util.Log.w("ErrorReporter", "send failed");
    }

    /** A failure with its message (SchemaCache: a message type without schema info). */
    public static void report(String message, Throwable e) {
        android.util.Log.w("ErrorReporter", message, e);
    }

    public final void logEvent(int flags, int sequenceNumber, long timestamp, String message, Exception exception) {
        // Any failure while building or sending is swallowed, so logging never throws back to the
        // caller.
        try {
            ErrorReporter.initLatch.block();
            if (!this.enabled || ErrorReporter.logger == null) {
                return;
            }
            BaseHolder builder = ErrorLogEvent.newBuilder();
            String packageName = this.context.appContext.getPackageName();
            // Each setter is preceded by copyOnWrite, so the builder writes to its own instance
            // and not to a shared one.
            builder.copyOnWrite();
            ErrorLogEvent.setPackageName((ErrorLogEvent) builder.instance, packageName);
            builder.copyOnWrite();
            ErrorLogEvent.setTimestamp((ErrorLogEvent) builder.instance, timestamp);
            if (message != null) {
                builder.copyOnWrite();
                ErrorLogEvent.setMessage((ErrorLogEvent) builder.instance, message);
            }
            if (exception != null) {
                // The full printed stack trace, including its causes, goes into the event as text.
                StringWriter sw = new StringWriter();
                PrintWriter pw = new PrintWriter(sw);
                exception.printStackTrace(pw);
                String trace = sw.toString();
                builder.copyOnWrite();
                ErrorLogEvent.setStackTrace((ErrorLogEvent) builder.instance, trace);
                String cls = exception.getClass().getName();
                builder.copyOnWrite();
                ErrorLogEvent.setExceptionName((ErrorLogEvent) builder.instance, cls);
            }
            EventLogger target = ErrorReporter.logger;
            ErrorLogEvent built = (ErrorLogEvent) builder.build();
            byte[] data = built.toByteArray();
            target.getClass();
            RemoteSession2 session = new RemoteSession2(target, data);
            // flags becomes the session mode.
            session.mode = flags;
            // A value of -1 leaves the session's own sequence number untouched.
            if (sequenceNumber != -1) {
                session.seq = sequenceNumber;
            }
            session.flush();
        } catch (Exception ignored) {
        }
    }
}
