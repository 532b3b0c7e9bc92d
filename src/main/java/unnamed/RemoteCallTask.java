/*
 * Serves two call shapes with the same three stored objects. As a RemoteConsumer, it hands them to
 * a RewardCallback as a reward item and two strings. As a ThrowingConsumer, it sends a package
 * name and options to a bound service, then records the task that waits for the reply.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class RemoteCallTask implements RemoteConsumer, ThrowingConsumer {
    public final Object client;
    public final Object packageName;
    public final Object options;

    public RemoteCallTask(Object client, Object packageName, Object options) {
        this.client = client;
        this.packageName = packageName;
        this.options = options;
    }

    @Override
    public void onResult(Object obj) {
        ((RewardCallback) obj).deliver((RewardItem) this.client, (String) this.packageName, (String) this.options);
    }

    @Override
    public void accept(Object obj, Object obj2) throws RemoteException {
        ApiClient client = (ApiClient) this.client;
        String packageName = (String) this.packageName;
        CallOptions options = (CallOptions) this.options;
        com.google.android.gms.common.internal.BaseGmsClient service = (com.google.android.gms.common.internal.BaseGmsClient) obj;
        TaskCompletionSource source = (TaskCompletionSource) obj2;
        client.checkConnected();
        RemoteProxy proxy = (ServiceProxy) service.getService();
        Parcel parcel = proxy.obtainData();
        parcel.writeString(packageName);
        ParcelHelper.writeParcelable(parcel, options);
        // Transaction code 13 carries the package name followed by the options parcelable.
        proxy.transact(parcel, 13);
        // Under the client's lock, a task still waiting from an earlier call is failed with code
        // 2477 before the new source replaces it, so each client has at most one pending task.
        synchronized (client.lock) {
            if (client.pendingTask != null) {
                client.failPendingTask(2477);
            }
            client.pendingTask = source;
        }
    }
}
