/*
 * Cancellation handler that disposes the wrapped DisposableHandle whenever cancellation is
 * reported, ignoring the cause; toString shows the wrapped handle.
 */
package unnamed;

public final class DisposeOnCancel implements CancelHandlerBase {
    public final DisposableHandle handle;

    public DisposeOnCancel(DisposableHandle handle) {
        this.handle = handle;
    }

    @Override
    public final void onCancellation(Throwable exception) {
        this.handle.dispose();
    }

    @Override
    public final String toString() {
        return "DisposeOnCancel[" + this.handle + "]";
    }
}
