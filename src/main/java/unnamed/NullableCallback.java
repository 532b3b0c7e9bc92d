/*
 * Adapts an optional KtFunction0 action: it runs the action when present and returns
 * KotlinUnit.INSTANCE either way.
 */
package unnamed;

public final class NullableCallback implements KtFunction0 {
    public final KtFunction0<KotlinUnit> action;

    public NullableCallback(KtFunction0<KotlinUnit> nullableAction) {
        this.action = nullableAction;
    }

    @Override
    public final Object invoke() {
        KtFunction0<KotlinUnit> callback = this.action;
        if (callback != null) {
            callback.invoke();
        }
        return KotlinUnit.INSTANCE;
    }
}
