package unnamed;

/** One argument of a reflective static call (Closeables.invokeStatic): its declared type and value. */
public final class TypedArg {
    public final Class<?> type;
    public final Object value;

    public TypedArg(Class<?> type, Object value) {
        this.type = type;
        this.value = value;
    }
}
