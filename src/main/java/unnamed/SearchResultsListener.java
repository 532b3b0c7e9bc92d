/*
 * Binder interface that delivers results either as a batch list or as a text message.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface SearchResultsListener extends IInterface {
    void onBatch(List items) throws RemoteException;

    void onMessage(String str) throws RemoteException;
}
