package unnamed;

import android.os.RemoteException;

/**
 * The listener that an ad request registers for one custom template id (NativeComponents keeps
 * them by id): it is handed the loaded custom template ad, as the binder stub that answers for it.
 */
public interface AdTemplateListener {
    void onCustomTemplateAdLoaded(NativeCustomTemplateAdStub ad) throws RemoteException;
}
