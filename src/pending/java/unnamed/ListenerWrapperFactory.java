/*
 * Decorates a TaskFactory: both create methods pass the same arguments to the inner factory and
 * wrap the builder it returns in a ListenerWrapper. The same listeners list object goes to every
 * wrapper; the factory keeps it as given and never copies it.
 */
package unnamed;

import java.util.List;

public final class ListenerWrapperFactory implements TaskFactory {
    public final TaskFactory inner;
    public final List<Listener> listeners;

    public ListenerWrapperFactory(TaskFactory taskFactory, List<Listener> list) {
        this.inner = taskFactory;
        this.listeners = list;
    }

    @Override
    public final LoadableTask.TaskBuilder<Result2> create() {
        return new ListenerWrapper<>(this.inner.create(), this.listeners);
    }

    @Override
    public final LoadableTask.TaskBuilder<Result2> create(Request request, Options options) {
        return new ListenerWrapper<>(this.inner.create(request, options), this.listeners);
    }
}
