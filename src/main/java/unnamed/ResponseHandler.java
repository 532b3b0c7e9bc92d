package unnamed;

import java.io.Reader;

/**
 * A request's response callback, by kind: 14 (KeyedValueCall) reads the response body whole into
 * its Holder; 0 (MultiAction) runs its deferred task once the request has ended, whatever the
 * outcome (SuccessCallback and CallbackAdapter4 both call it).
 */
public final class ResponseHandler implements KtFunction1<Object, Object> {
    public final int kind;
    public final Object target;

    public ResponseHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 14:
                try {
                    ((Holder) target).value = kotlin.io.TextStreamsKt.readText((Reader) arg);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                return UnitObject.instance;
            default:
                return ((DeferredTask) target).invoke();
        }
    }
}
