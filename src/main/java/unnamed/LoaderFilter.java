package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * A test on the navigator's loaded sources (ActivityNavigator.loaders, key and source). Its one
 * caller (SwitchTask5 kind 19, the network shares' refresh) passes kind 4: the sources that are a
 * network share's library (NfoLibraryTask), which it drops when no share folder is left.
 */
public final class LoaderFilter implements Function2 {
    public final int kind;

    public LoaderFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object key, Object source) {
        return source instanceof NfoLibraryTask;
    }
}
