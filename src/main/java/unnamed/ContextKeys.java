package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Folds over a context's elements to tell whether any is a state node, an element that each new
 * coroutine copies for itself.
 */
public final class ContextKeys implements Function2<Object, Object, Object> {
    public static final ContextKeys INSTANCE = new ContextKeys();
    public static final ContextKeys instance = INSTANCE;

    @Override
    public final Object invoke(Object found, Object element) {
        return (Boolean) found || element instanceof StateNode;
    }
}
