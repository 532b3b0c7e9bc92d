package unnamed;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/** The channel list and the provider registry are static and outlive each test's application in the one test JVM. */
public final class JobTestState {

    /**
     * Drops the periodic refreshes that earlier tests' starts left on the channel list's scheduler and
     * waits out the one running, so that none re-indexes the list or logs in mid-test; then earlier
     * tests' providers go, as the settings remove one.
     */
    public static void clearEarlierTests() throws Exception {
        Analytics.channelManager.executor.getQueue().clear();
        Analytics.channelManager.executor.submit(() -> { }).get(10, TimeUnit.SECONDS);
        for (ProviderRegistry.ProviderEntry saved : new ArrayList<>(ProviderRegistry.allProviders)) {
            ProviderRegistry.instance.remove(saved, PrefKeys.store());
        }
    }
}
