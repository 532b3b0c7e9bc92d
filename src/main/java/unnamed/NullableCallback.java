package unnamed;

public final class NullableCallback implements xy1 {
    public final xy1<iz4> action;

    public NullableCallback(xy1<iz4> nullableAction) {
        this.action = nullableAction;
    }

    @Override
    public final Object invoke() {
        xy1<iz4> callback = this.action;
        if (callback != null) {
            callback.invoke();
        }
        return iz4.a;
    }
}
