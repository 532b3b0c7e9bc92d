package unnamed;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

/**
 * Base of the ad SDK's object loaders (interstitial manager, app-open loader, offline utilities):
 * each makes its object through the SDK's dynamically loaded creator, through the client API, or
 * falls back to a placeholder.
 */
public abstract class AdLoaderBase {
    /** The placeholder used when neither way gives an object. */
    public abstract Object createFallback();

    /** Makes the object through the client API. */
    public abstract Object createWithService(AdClientApi clientApi) throws RemoteException;

    /** Makes the object through the SDK's creator. */
    public abstract Object createWithCreator() throws RemoteException;

    /**
     * Makes the object: through the SDK's creator when it gives one, else the placeholder. No ad
     * service process runs beside the app here, so the client API is not asked (useService is
     * kept for the callers' form).
     */
    public final Object create(boolean useService, Context context) {
        try {
            Object made = createWithCreator();
            if (made != null) {
                return made;
            }
        } catch (RemoteException | RuntimeException e) {
            Log.w("AdLoaderBase", "The ad SDK's creator failed, using the placeholder.", e);
        }
        return createFallback();
    }
}
