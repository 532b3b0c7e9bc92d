package unnamed;

import android.content.Context;

/** Provides the context of the component graph: its holder is a context or a provider of one. */
public final class ContextProvider2 extends ProviderBase {

    public ContextProvider2(Object holder) {
        super(holder);
    }

    @Override
    public Context get() {
        return (Context) valueOf(source);
    }

    @Override
    public Context create() {
        return get();
    }

    @Override
    public Context supplyValue() {
        return get();
    }

    public Context provide() {
        return get();
    }

    public Context getContext() {
        return get();
    }

    public Context context() {
        return get();
    }
}
