package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The factory of the "_stalkermac" provider kind (kind 16): a Stalker-style portal that knows the
 * device by its MAC address, kept as the entry's token.
 */
public final class ChannelLambda implements Function1<ProviderRegistry.ProviderEntry, BaseProvider> {
    public final int kind;

    public ChannelLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final BaseProvider invoke(ProviderRegistry.ProviderEntry entry) {
        return new StreamCatalogProvider(null, null, null, 63);
    }
}
