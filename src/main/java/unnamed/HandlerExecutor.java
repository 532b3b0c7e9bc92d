package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;

/**
 * Runs tasks on the handler's thread, in the order they were posted.
 */
public final class HandlerExecutor implements Executor {
	public final int priority;
	public final Handler handler;

	/** Posts to handler (the spatializer's state callbacks come this way). */
	public HandlerExecutor(Handler handler) {
		this(handler, 0);
	}

	public HandlerExecutor(Handler handler, int i) {
		this.priority = i;
		this.handler = handler;
	}

	@Override // java.util.concurrent.Executor
	public final void execute(Runnable runnable) {
		int i = this.priority;
		// The boolean from post is ignored. If the looper has quit, the task is dropped without
		// error.
		this.handler.post(runnable);
	}
}
