package unnamed;

public final class NullableCallback implements KtFunction0 {
    public final KtFunction0<iz4> action;

    public NullableCallback(KtFunction0<iz4> nullableAction) {
        this.action = nullableAction;
    }

    @Override
    public final Object invoke() {
        KtFunction0<iz4> callback = this.action;
        if (callback != null) {
            callback.invoke();
        }
        return iz4.a;
    }
}
