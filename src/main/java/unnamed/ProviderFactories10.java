package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A provider factory of ProviderConfig's catalog (by kind): it makes the provider of a catalog
 * entry. The tree does not say which source class each kind stands for (the entries' names are
 * hidden), so it makes the plain playlist source of the entry's address, as ActionDispatcher7's
 * kind 16 does.
 */
public final class ProviderFactories10 implements Function1<ProviderRegistry.ProviderEntry, BaseProvider> {
    public final int kind;

    public ProviderFactories10(int kind) {
        this.kind = kind;
    }

    @Override
    public BaseProvider invoke(ProviderRegistry.ProviderEntry entry) {
        return new PlaylistSource(null, null, new UriSupplier(entry, 0), 7);
    }
}
