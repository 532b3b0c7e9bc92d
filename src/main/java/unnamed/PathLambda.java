package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The factory of the debug build's local-file provider kind (kind 20): a playlist read from a file
 * of the app.
 */
public final class PathLambda implements Function1<ProviderRegistry.ProviderEntry, BaseProvider> {
    public final int kind;

    public PathLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final BaseProvider invoke(ProviderRegistry.ProviderEntry entry) {
        return new LocalFileSource(null, null, null, 15);
    }
}
