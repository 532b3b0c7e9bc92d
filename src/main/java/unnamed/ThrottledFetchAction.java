/*
 * Loads a list of provider entries one after another on the calling thread through the refresher,
 * and appends each non-null result to the shared list. A one-second sleep separates consecutive
 * loads. Any throwable, including InterruptedException from the sleep, propagates unchecked
 * through rethrow.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import java.util.List;

public final class ThrottledFetchAction implements Function1 {
    public final ProviderRefresher fetcher;
    public final ChildList<KotlinPair<Integer, List<Channel>>> results;

    public ThrottledFetchAction(final ProviderRefresher fetcher, final ChildList<KotlinPair<Integer, List<Channel>>> results) {
        this.fetcher = fetcher;
        this.results = results;
    }

    @Override
    public final Object invoke(final Object totalGroups) {
        try {
            int index = 0;
            for (final Object annotatedElement : (List) totalGroups) {
                // The counter goes negative only after more than Integer.MAX_VALUE entries; the
                // helper is then called and the loop ends.
                if (index < 0) {
                    CollectionsHelper.throwIndexOverflow();
                    throw null;
                } else {
                    ProviderRegistry.ProviderEntry providerEntry = (ProviderRegistry.ProviderEntry) annotatedElement;
                    if (index > 0) {
                        // Pause between consecutive loads
                        Thread.sleep(1000L);
                    }
                    // A null result is skipped; with n entries the call blocks for at least n - 1
                    // seconds in total.
                    final KotlinPair<Integer, List<Channel>> result = this.fetcher.loadProvider(providerEntry);
                    if (result != null) {
                        this.results.add(result);
                    }
                    ++index;
                }
            }
            // Results reach the caller only through the shared list.
            return null;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased at run time, so the original throwable is thrown unchanged; the
        // return type only lets callers write throw.
        throw (T) thrown;
    }
}
