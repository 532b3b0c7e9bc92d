package unnamed;

public final class NullableCallback implements xy1 {
    public final xy1<KotlinUnit> action;

    public NullableCallback(xy1<KotlinUnit> nullableAction) {
        this.action = nullableAction;
    }

    @Override
    public final Object invoke() {
        xy1<KotlinUnit> callback = this.action;
        if (callback != null) {
            callback.invoke();
        }
        return KotlinUnit.a;
    }
}
