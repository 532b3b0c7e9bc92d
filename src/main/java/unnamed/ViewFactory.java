/*
 * Supplies a new ViewTaskProvider on each get. It is built from the ServiceExecutors.authority
 * executor, the container view held by the container module, a Context from the event provider and
 * a set from the list provider.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import java.util.Set;

public final class ViewFactory implements Provider2 {

    public final ContainerModule container;
    public final EventProvider contextProvider;
    public final ListProvider3 setProvider;

    public ViewFactory(ContainerModule container, EventProvider contextProvider, ListProvider3 setProvider) {
        this.container = container;
        this.contextProvider = contextProvider;
        this.setProvider = setProvider;
    }

    @Override
    public ViewTaskProvider get() {
        ListeningExecutor executor = ServiceExecutors.authority;
        TinkKeyHelper.requireReturn(executor);
        ViewGroup containerView = this.container.holder.container;
        Context context = (Context) this.contextProvider.get();
        Set set = this.setProvider.get();
        return new ViewTaskProvider(executor, containerView, context, set);
    }
}
