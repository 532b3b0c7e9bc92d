package unnamed;

import android.os.IBinder;

/**
 * Client proxy of the listener that an ad service (AdServiceBinder.setPublisherListener) is handed;
 * RemoteCallTask2 sends it its one call, code 1, with no arguments.
 */
public final class PublisherListener extends RemoteProxy {
    public PublisherListener(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
