/*
 * Binder callback that completes the host's SettableResult. A delivered file descriptor becomes a
 * StreamResult over an auto-closing stream, paired with the host's request or the given callback.
 * A status event fails the result with a StatusError.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

public final class ServiceStub extends NonagonStreamingResponseListener.Stub {
    public final ConnectionCallbacks2 $host;

    public ServiceStub(ConnectionCallbacks2 host) {
        this.$host = host;
    }

    @Override
    public final void onFileReady(ParcelFileDescriptor fd) {
        ConnectionCallbacks2 host = this.$host;
        StreamResult result = new StreamResult(new ParcelFileDescriptor.AutoCloseInputStream(fd), host.request);
        host.future.set(result);
    }

    @Override
    public final void onEvent(StatusEvent event) {
        SettableResult sink = this.$host.future;
        // A null event throws NullPointerException here, before the result is failed.
        event.getClass();
        sink.fail(new StatusError(event.status, event.detail));
    }

    @Override
    public final void onFileWithCallback(ParcelFileDescriptor fd, LaunchInfo callback) {
        this.$host.future.set(new StreamResult(new ParcelFileDescriptor.AutoCloseInputStream(fd), callback));
    }
}
