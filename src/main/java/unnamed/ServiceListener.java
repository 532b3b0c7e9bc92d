package unnamed;

import android.os.IInterface;

/** A binder listener that a remote player service (RemotePlayerService) tells of its events. */
public interface ServiceListener extends IInterface {
}
