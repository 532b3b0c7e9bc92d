package unnamed;

/**
 * Hands an exception that no job handled to the thread's uncaught-exception handler (kotlinx's
 * handleCoroutineException; the contexts here carry no exception-handler element).
 */
public final class CoroutineExceptions {
    private CoroutineExceptions() {
    }

    public static void handle(ElementContext context, Throwable exception) {
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, exception);
    }
}
