/*
 * Base class for a pending result whose work runs against a RemoteClient. notifyListeners runs the
 * subclass's doWork while holding the client's lock; if doWork throws UnsupportedStateException,
 * the result is instead set to a StatusResult with status code 2100. createFailedResult wraps a
 * failure status in the same type. getAdapter creates one RequestResultCallback on first use and
 * returns that one afterwards.
 */
package unnamed;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class PendingCall extends BasePendingResult {
   public RequestResultCallback adapter;
   public final RemoteClient client;
   public final boolean shouldNotify;

   public PendingCall(RemoteClient client, boolean shouldNotify) {
      // Built without a GoogleApiClient; the RemoteClient field is used instead.
      super((GoogleApiClient) null);
      this.client = client;
      this.shouldNotify = shouldNotify;
   }

   @Override
   public final Result createFailedResult(Status status) {
      return new StatusResult(status);
   }

   public abstract void doWork() throws UnsupportedStateException;

   public final RequestCallback getAdapter() {
      if (this.adapter == null) {
         this.adapter = new RequestResultCallback(this);
      }

      return this.adapter;
   }

   public final void notifyListeners() {
      if (!this.shouldNotify) {
         for (RemoteClient.Listener listener : this.client.listeners) {
            listener.getClass();
         }

         for (RemoteClient.Callback callback : this.client.callbacks) {
            callback.getClass();
         }
      }

      try {
         synchronized (this.client.lock) {
            this.doWork();
            return;
         }
      } catch (UnsupportedStateException e) {
         Status status = new Status(2100, null);
         this.setResult(new StatusResult(status));
         return;
      }
   }
}
