package unnamed;

import java.util.function.BiFunction;

import kotlin.jvm.functions.Function2;

/** A kotlin two-argument function as the BiFunction that Map.replaceAll takes. */
public final class ReplaceAllAdapter implements BiFunction<Object, Object, Object> {
    public final Function2 function;

    public ReplaceAllAdapter(Function2 function) {
        this.function = function;
    }

    @Override
    public Object apply(Object key, Object value) {
        return function.invoke(key, value);
    }
}
