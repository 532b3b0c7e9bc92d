package unnamed;

import android.os.RemoteException;

/**
 * Base of the ad SDK's object loaders (interstitial manager, app-open loader, offline utilities):
 * each makes its object through the SDK's dynamically loaded creator, through the client API, or
 * falls back to a placeholder.
 */
public abstract class AdLoaderBase {
    /** The placeholder used when neither way gives an object. */
    public abstract Object createFallback();

    /** Makes the object through the client API. */
    public abstract Object createWithService(AdServiceProxy3 clientApi) throws RemoteException;

    /** Makes the object through the SDK's creator. */
    public abstract Object createWithCreator() throws RemoteException;
}
