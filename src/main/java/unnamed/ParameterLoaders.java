package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * A catalog provider's loader of extra settings parameters (ProviderConfig's channelsLoader, kind
 * 23). The tree names none for it, so it gives none, as the default loader (DefaultCallbacks 10) does.
 */
public final class ParameterLoaders implements Action<List<ParameterSpec>> {
    public final int kind;

    public ParameterLoaders(int kind) {
        this.kind = kind;
    }

    @Override
    public List<ParameterSpec> invoke() {
        return Collections.emptyList();
    }
}
