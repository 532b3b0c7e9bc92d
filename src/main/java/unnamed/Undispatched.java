package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Starts a scope's block on the calling thread, without dispatch (after kotlinx-coroutines'
 * startUndispatchedOrReturn): a block that suspends, or a scope that still waits for children,
 * gives COROUTINE_SUSPENDED; a finished one gives its value, or throws its failure.
 */
public final class Undispatched {
    private Undispatched() {
    }

    public static Object startUndispatchedOrReturn(CoroutineScopeBase coroutine, Object receiver, Function2 block) throws Throwable {
        Object result;
        try {
            kotlin.jvm.internal.TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2);
            result = block.invoke(receiver, coroutine);
        } catch (Throwable e) {
            result = new Outcome(e, false);
        }
        Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (result == suspended) {
            return suspended;
        }
        Object state = coroutine.makeCompletingOnce(result);
        if (state == Dispatch.COMPLETING_WAITING_CHILDREN) {
            return suspended;
        }
        if (state instanceof Outcome) {
            throw ((Outcome) state).cause;
        }
        return Dispatch.unwrapHolder(state);
    }
}
