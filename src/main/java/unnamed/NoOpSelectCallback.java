package unnamed;

import kotlin.jvm.functions.Function3;

/**
 * The select callback a list binder starts with (BaseItemBinder.onSelect): until a caller sets its
 * own, a selection (title, items, first item) is taken and nothing more is done.
 */
@SuppressWarnings("rawtypes")
public final class NoOpSelectCallback implements Function3 {
    @Override
    public Object invoke(Object title, Object items, Object selected) {
        return KotlinUnit.INSTANCE;
    }
}
