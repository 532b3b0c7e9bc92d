/*
 * Assembles a new ServiceBundle on each get call from a fixed config value and six providers. The
 * providers are asked at that moment, so each bundle sees their current results. Each result is
 * cast to the type the bundle's constructor expects, so a provider returning another type throws
 * ClassCastException.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ServiceFactory4 implements Provider2 {
    public final OptionalValue config;
    public final EventProvider contextProvider;
    public final MemoProvider executorProvider;
    public final EventProvider clockProvider;
    public final MemoProvider settingsSupplier;
    public final EventProvider dataProvider;
    public final MemoProvider storeProvider;

    public ServiceFactory4(OptionalValue config, EventProvider contextProvider, EventProvider executorProvider, EventProvider clockProvider, ConnectionFactoryProvider settingsSupplier, EventProvider dataProvider, EventProvider storeProvider) {
        this.config = config;
        this.contextProvider = contextProvider;
        this.executorProvider = executorProvider;
        this.clockProvider = clockProvider;
        this.settingsSupplier = settingsSupplier;
        this.dataProvider = dataProvider;
        this.storeProvider = storeProvider;
    }

    @Override // unnamed.Provider2
    public final ServiceBundle get() {
        // The settings supplier is cast back to ConnectionFactoryProvider and its create is called
        // rather than get. The argument order must follow ServiceBundle's constructor.
        return new ServiceBundle((Config) this.config.value, (Context) this.contextProvider.get(), (Executor) this.executorProvider.get(), (AdRequestInfo2) this.clockProvider.get(), ((ConnectionFactoryProvider) this.settingsSupplier).create(), (DataFunction) this.dataProvider.get(), (AdSettings) this.storeProvider.get());
    }
}
