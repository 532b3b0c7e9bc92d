package unnamed;

/**
 * The coroutine that an async start builds (CoroutineIntrinsics.asyncCoroutine): a job whose
 * outcome is its block's result, kept for whoever holds it, as the image requests of a view do
 * (ViewDisposable, ViewTargetRequestManager). Started by startWith with its block.
 */
public class AsyncCoroutine<T> extends CoroutineScopeBase<T> {

    public AsyncCoroutine(ElementContext parentContext, boolean active) {
        super(parentContext, active);
    }
}
