/*
 * Shared no-op handle: dispose does nothing and onChildCancelled returns false for every throwable
 * it is given.
 */
package unnamed;

public final class NonDisposableHandle implements DisposableHandle, ChildCancelHandler {
    public static final NonDisposableHandle INSTANCE = new NonDisposableHandle();

    @Override
    public final void dispose() {
    }

    @Override
    public final String toString() {
        return "NonDisposableHandle";
    }

    @Override
    public final boolean onChildCancelled(Throwable th) {
        return false;
    }
}
