/*
 * Builds a new TaskFactory on each get call from the shared ServiceExecutors.authority executor
 * plus a context, version info and settings string pulled from the three providers held since
 * construction.
 */
package unnamed;

import android.content.Context;

public final class InstanceFactory implements Provider2 {
    public final ContextProvider2 contextProvider;
    public final TimeSourceProvider timeSourceProvider;
    public final SettingsSupplier settingsProvider;

    @Override
    public final TaskFactory get() {
        ListeningExecutor authority = ServiceExecutors.authority;
        // The executor is checked before any provider is queried, so a missing executor stops the
        // build without touching the providers.
        Checks.checkNotNull(authority);
        Context context = this.contextProvider.context();
        VersionInfo timeSource = this.timeSourceProvider.timeSource();
        String settings = this.settingsProvider.get();
        return new TaskFactory(authority, context, timeSource, settings);
    }

    public InstanceFactory(ContextProvider2 contextSupplier, TimeSourceProvider timeSourceProvider, SettingsSupplier settingsSupplier) {
        this.contextProvider = contextSupplier;
        this.timeSourceProvider = timeSourceProvider;
        this.settingsProvider = settingsSupplier;
    }
}
