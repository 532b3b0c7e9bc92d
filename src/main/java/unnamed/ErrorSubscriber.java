/*
 * Coroutine scope whose onError passes each error to CoroutineExceptions.handle with its context
 * and always reports it handled.
 */
package unnamed;

public class ErrorSubscriber extends CoroutineScopeBase<UnitObject> {

    public ErrorSubscriber(ElementContext elementContext, boolean z) {
        super(elementContext, z);
    }

    @Override
    public final boolean onError(Throwable th) {
        CoroutineExceptions.handle(this.coroutineContext, th);
        return true;
    }
}
