/*
 * Waits for a prerequisite future and then starts the worker, passing the worker's own future, or
 * any failure, to the completer.
 */
package unnamed;

public final class StartWorkTask implements Runnable {
    public final WorkerRunner worker;
    public final ListenableFuture2 future;
    public final SettingsCallbackCompleter completer;

    public StartWorkTask(WorkerRunner worker, SettingsCallbackCompleter future, SettingsCallbackCompleter completer) {
        this.worker = worker;
        this.future = future;
        this.completer = completer;
    }

    @Override
    public final void run() {
        SettingsCallbackCompleter completer = this.completer;
        WorkerRunner worker = this.worker;
        try {
            // Blocks until the prerequisite finishes; its failure or cancellation throws here and
            // goes to setException, so the worker is not started.
            future.get();
            Log2 logger = Log2.get();
            String workerClassName = worker.workSpec.workerClassName;
            logger.debug();
            // The worker's future is stored on the worker before being handed to the completer.
            completer.set(worker.innerFuture = worker.listenableWorker.startWork());
        } catch (Throwable t) {
            completer.setException(t);
        }
    }
}
