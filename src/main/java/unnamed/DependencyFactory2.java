/*
 * Provider that assembles a new DependencyBundle on each get call from four other providers, read
 * in a fixed order: executor, input, storage, then config. Each result is cast to its expected
 * type, so a provider yielding the wrong type fails with ClassCastException when get runs.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class DependencyFactory2 implements Provider2 {
    public final DependencyProvider2 executorProvider;
    public final EventProvider inputProvider;
    public final EventProvider storageProvider;
    public final EventProvider configProvider;

    public DependencyFactory2(EventProvider executorProvider, EventProvider inputProvider, EventProvider storageProvider, EventProvider configProvider) {
        this.executorProvider = executorProvider;
        this.inputProvider = inputProvider;
        this.storageProvider = storageProvider;
        this.configProvider = configProvider;
    }

    @Override
    public final Object get() {
        Object obj = this.executorProvider.get();
        InputDependency inputDependency = (InputDependency) this.inputProvider.get();
        StorageDependency storageDependency = (StorageDependency) this.storageProvider.get();
        return new DependencyBundle((Executor) obj, inputDependency, storageDependency, (ConfigDependency) this.configProvider.get());
    }
}
