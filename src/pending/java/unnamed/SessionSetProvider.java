/*
 * Builds the set this provider supplies from a caller package, a context, an executor and a map
 * taken from the injected providers. When the clearcut logging flag reads true, it makes a Policy
 * over a LoggerClient, writes the caller package into its app info message if the policy is
 * enabled, and returns a one-element set holding an Adapter that pairs a ClearcutListener with the
 * executor. When the flag is false the set is empty.
 */
package unnamed;

import android.content.Context;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public final class SessionSetProvider implements Provider2 {
    public final ConsentFactory settingsProvider;
    public final DependencyProvider2 contextProvider;
    public final MapProvider mapProvider;

    public SessionSetProvider(ConsentFactory consentFactory, ContextProvider2 contextProvider2, MapProvider mapProvider) {
        this.settingsProvider = consentFactory;
        this.contextProvider = contextProvider2;
        this.mapProvider = mapProvider;
    }

    @Override
    public final Object get() {
        String callerPackage = ((LaunchInfo) ((ValueHolder) this.settingsProvider.holder).value).callerPackage;

        TinkKeyHelper.requireReturn(callerPackage);
        Context context = ((ContextProvider2) this.contextProvider).context();
        Executor2 executor2 = ServiceExecutors.executor;
        TinkKeyHelper.requireReturn(executor2);
        Map publisher2 = (Map) this.mapProvider.get();

        Set singleton;
        BooleanFlagDefinition flake2 = FlagKeys.clearcutLogging;
        StoreHolder storeHolder = StoreHolder.INSTANCE;
        if (((Boolean) storeHolder.tertiaryStore.read(flake2)).booleanValue()) {
            Policy clearcutLogger = new Policy(new LoggerClient(context));
            // The builder is changed while holding the Policy's monitor, and ensureMutable runs
            // before the message is written.
            synchronized (clearcutLogger) {
                if (clearcutLogger.enabled) {
                    try {
                        BaseHolder builder = clearcutLogger.builder;
                        builder.ensureMutable();
                        AppInfoMessage.setPackageName((AppInfoMessage) builder.message, callerPackage);
                    } catch (NullPointerException e) {
                        // A NullPointerException during the write is reported under this tag, and
                        // the listener is still built.
                        App.instance.errorReporter.report("AdMobClearcutLogger.modify", e);
                    }
                }
            }

            ClearcutListener listener = new ClearcutListener(clearcutLogger, publisher2);

            singleton = Collections.singleton(new Adapter(listener, executor2));
        } else {
            // Collections.EMPTY_SET is a shared immutable set, so callers cannot add to this
            // result.
            singleton = Collections.EMPTY_SET;
        }

        TinkKeyHelper.requireReturn(singleton);
        return singleton;
    }
}
