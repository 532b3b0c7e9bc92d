package unnamed;

import android.os.ParcelFileDescriptor;

/**
 * Settles a remote request's future straight from the service's answer (the flagged path of
 * RemoteAdRequestClient and RemoteSignalsTask): as ServiceStub does, with the future and request
 * taken when the request is sent.
 */
public final class FutureResultListener extends NonagonStreamingResponseListener.Stub {
    public final SettableResult future;
    public final LaunchInfo request;

    public FutureResultListener(SettableResult future, LaunchInfo request) {
        this.future = future;
        this.request = request;
    }

    @Override
    public final void onFileReady(ParcelFileDescriptor fd) {
        future.set(new StreamResult(new ParcelFileDescriptor.AutoCloseInputStream(fd), request));
    }

    @Override
    public final void onEvent(StatusEvent event) {
        future.fail(new StatusError(event.status, event.detail));
    }

    @Override
    public final void onFileWithCallback(ParcelFileDescriptor fd, LaunchInfo callback) {
        future.set(new StreamResult(new ParcelFileDescriptor.AutoCloseInputStream(fd), callback));
    }
}
