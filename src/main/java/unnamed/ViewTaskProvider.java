/*
 * Signal source of type 22. Each getSignal call submits a new DispatchCallable for this provider
 * to the executor and returns that task's future.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import java.util.Set;

public final class ViewTaskProvider implements SignalSource {

    public final ListeningExecutor executor;

    public final Set listeners;

    public final ViewGroup container;

    public final Context context;

    public ViewTaskProvider(ListeningExecutor environment2, ViewGroup viewGroup, Context context, Set set) {
        this.executor = environment2;
        this.listeners = set;
        this.container = viewGroup;
        this.context = context;
    }

    @Override
    public final int getSignalType() {
        return 22;
    }

    @Override // unnamed.SignalSource
    public final ListenableFuture2 getSignal() {
        // Nothing is cached, so every call starts a new task.
        return this.executor.submit(new DispatchCallable(2, this));
    }
}
