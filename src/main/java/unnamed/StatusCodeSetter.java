package unnamed;

/**
 * Keeps the HTTP status code of a request (kind 7) in the caller's holder.
 */
public final class StatusCodeSetter implements KtFunction1<Object, Object> {
    public final int kind;
    public final kotlin.jvm.internal.Ref.IntRef holder;

    public StatusCodeSetter(int kind, kotlin.jvm.internal.Ref.IntRef holder) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object code) {
        holder.element = ((Number) code).intValue();
        return UnitObject.instance;
    }
}
