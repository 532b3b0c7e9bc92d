/*
 * Completes one pending call from request outcomes: completion sets a CompletedResult built from
 * the reported status code, and replacement sets a ReplacedResult with status 2103. Setting a
 * result twice raises IllegalStateException, which both paths catch and log instead of
 * propagating.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class RequestResultCallback implements RequestCallback {
   public final PendingCall pendingResult;

   public RequestResultCallback(PendingCall pendingResult) {
      this.pendingResult = pendingResult;
   }

   @Override
   public final void onRequestCompleted(Object result, long requestId, int statusCode) {
      if (true != result instanceof RequestPayload) {
         result = null;
      }

      try {
         BasePendingResult pending = this.pendingResult;
         // The status carries only statusCode.
         Status status = new Status(statusCode, null, null);
         pending.setResult(new CompletedResult(status));
      } catch (IllegalStateException e) {
         Log.e("RemoteMediaClient", "Result already set when calling onRequestCompleted", e);
      }

   }

   @Override
   public final void onRequestReplaced(long requestId) {
      try {
         BasePendingResult pending = this.pendingResult;
         // A replaced request always gets the fixed status code 2103.
         Status status = new Status(2103, null, null);
         pending.setResult(new ReplacedResult(status));
      } catch (IllegalStateException e) {
         Log.e("RemoteMediaClient", "Result already set when calling onRequestReplaced", e);
      }

   }
}
