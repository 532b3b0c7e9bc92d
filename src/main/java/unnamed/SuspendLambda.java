package unnamed;

/**
 * A suspend lambda's state machine: an intercepted continuation that a compiled block extends,
 * overriding create and invokeSuspend (PlaceShortcutsResultCoroutine); the image loader's suspend
 * execute takes one as its continuation.
 */
public abstract class SuspendLambda extends InterceptedContinuation {

    public SuspendLambda(KtContinuation completion) {
        super(completion);
    }
}
