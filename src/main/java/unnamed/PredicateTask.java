package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A test on the saved providers that a menu hands on (DispatchTask4 5 counts with kind 3 the
 * providers in use, enabled ones, before the free version's limit).
 */
public final class PredicateTask implements Function1<Object, Boolean> {
    public final int kind;
    public final Object target;

    public PredicateTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Boolean invoke(Object item) {
        return Boolean.valueOf(((ProviderRegistry.ProviderEntry) item).enabled);
    }
}
