/*
 * Binding supplier that combines two bindings according to kind. Kind 0 pairs a value from the
 * first binding with an Executor from the second in an ExecutorPair. Kind 1 builds a pa8 from a
 * listener map, the shared SharedExecutors.a executor and a pu7 over a listener set. Any other
 * kind builds a zn8 from a cn8, a timeout and a scheduled executor taken from the second binding.
 */
package unnamed;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class ComposedSupplier implements BindingSupplier {
    public final int kind;
    public final GraphBinding first;
    public final GraphBinding second;

    public ComposedSupplier(GraphBinding first, GraphBinding second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object L() {
        GraphSource second = this.second;
        GraphBinding first = this.first;
        switch (this.kind) {
            case 0: {
                xu7 component = (xu7) ((CachedBinding) first).L();
                Executor executor = (Executor) second.L();
                return new ExecutorPair(component, executor);
            }
            case 1: {
                Map listeners = (Map) ((vv9) first).a;
                hb7 blockingExecutor = SharedExecutors.a;
                // requireProvided is applied to the shared executor before it is handed to pa8,
                // and the same is done before cn8 in the default case.
                DependencyProvider2.requireProvided(blockingExecutor);
                Set shadowListeners = (Set) ((qu7) second).b.L();
                pu7 shadowEventSink = new pu7(shadowListeners);
                return new pa8(listeners, blockingExecutor, shadowEventSink);
            }
            default: {
                nl7 signalCollectorHolder = (nl7) first;
                hb7 executor = SharedExecutors.a;
                DependencyProvider2.requireProvided(executor);
                yt8 adSignalsProvider = ((js7) signalCollectorHolder.b).a();
                cn8 requesterTypeTaskTransformer = new cn8(executor, adSignalsProvider);
                ScheduledExecutorService scheduledExecutorService = (ScheduledExecutorService) second.L();
                mp6 customKey = FlagTable.dc;
                // The timeout is the Integer that StoreHolder's tertiaryStore.a returns for
                // FlagTable.dc, widened to long before it is passed to zn8.
                long timeout = ((Integer) StoreHolder.INSTANCE.tertiaryStore.a(customKey)).intValue();
                return new zn8(requesterTypeTaskTransformer, timeout, scheduledExecutorService);
            }
        }
    }
}
