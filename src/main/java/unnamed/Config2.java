package unnamed;

import android.os.RemoteException;

import org.json.JSONObject;

/**
 * The ad SDK's remote creator of ad parts (a stand-in for the SDK's service binder): bidding
 * adapters by class name, and ad responses from a server answer.
 */
public interface Config2 {
    RtbAdapter createAdapter(String className) throws RemoteException;

    AdResponse create(String body, JSONObject json);
}
