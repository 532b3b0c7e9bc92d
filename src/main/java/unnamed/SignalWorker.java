package unnamed;

/**
 * Runs one signal collection at a time: DispatchRunnable9 kind 3 marks it running under its lock,
 * calls runOnce and hands a failure to its errorReporter (code 2023).
 */
public final class SignalWorker {
    public interface ErrorSink {
        void report(int code, long value, Exception exception);
    }

    public final Object lock = new Object();
    public boolean running;
    public final Runnable task;
    public final ErrorSink errorReporter;

    public SignalWorker(Runnable task, ErrorSink errorReporter) {
        this.task = task;
        this.errorReporter = errorReporter;
    }

    public static void runOnce(SignalWorker worker) {
        worker.task.run();
    }
}
