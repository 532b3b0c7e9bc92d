package unnamed;

import android.os.IInterface;

/**
 * Adds no methods of its own to IInterface.
 */
public interface RemoteService extends IInterface {}
