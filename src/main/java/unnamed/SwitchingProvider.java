/*
 * Returns a different object from provide depending on the id fixed at construction, casting the
 * single dependency to the type that id expects. Ids 0, 3 and 4 build a new object on each call,
 * ids 1 and 2 return an existing instance, and any other id returns a name string. A dependency of
 * the wrong type for its id fails with ClassCastException.
 */
package unnamed;

import android.content.Context;

import java.util.Set;

public final class SwitchingProvider implements ObjectSource {
    public final int id;
    public final Object dependency;

    public SwitchingProvider(int id, Object dependency) {
        this.id = id;
        this.dependency = dependency;
    }

    @Override
    public final Object provide() {
        int id = this.id;
        Object dependency = this.dependency;
        switch (id) {
            case 0:
                {
                    Set set = ((ListProvider3) dependency).get();
                    return new SetHolder(set);
                }
            case 1:
                return ((SharedModule) dependency).instance;
            case 2:
                return (BoundInstance) dependency;
            case 3:
                {
                    ServiceConfig config = ((ServiceConfigSource) dependency).provideConfig();
                    return new ConfiguredService(config);
                }
            case 4:
                {
                    Context context = ((ContextProvider2) dependency).getContext();
                    BackgroundWorker worker = BackgroundWorkers.shared;
                    NullChecks.require(worker);
                    return new ContextBoundService(context, worker);
                }
            default:
                {
                    // Any id outside 0 to 4, negatives included, lands here and expects a
                    // ValueHolder whose value is a NamedEntry.
                    String name = ((NamedEntry) ((ValueHolder) dependency).value).name;
                    NullChecks.require(name);
                    return name;
                }
        }
    }
}
