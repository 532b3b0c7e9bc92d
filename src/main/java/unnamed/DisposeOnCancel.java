package unnamed;

public final class DisposeOnCancel implements CancelHandlerBase {
    public final Disposable4 handle;

    public DisposeOnCancel(Disposable4 handle) {
        this.handle = handle;
    }

    /**
     * Any cancellation disposes the handle. The cause is ignored.
     */
    @Override
    public final void onCancellation(Throwable exception) {
        this.handle.dispose();
    }

    @Override
    public final String toString() {
        return "DisposeOnCancel[" + this.handle + "]";
    }
}
