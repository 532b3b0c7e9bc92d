package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The factory of the "_ottporg" provider kind (kind 22): a source with a playlist and a JSON guide
 * of its own.
 */
public final class EpgLambda implements Function1<ProviderRegistry.ProviderEntry, BaseProvider> {
    public final int kind;

    public EpgLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final BaseProvider invoke(ProviderRegistry.ProviderEntry entry) {
        return new OttPlayerSource();
    }
}
