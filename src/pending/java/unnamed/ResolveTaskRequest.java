/*
 * Runs one client call and routes its outcome into a TaskCompletionSource. run hands the connected
 * client and the source to the request's remote-call consumer. RemoteException becomes a Status
 * passed to reportStatus, a runtime exception fails the task directly, and DeadObjectException
 * propagates. track records the source in the tracker's pending map and adds a completion
 * listener.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Map;

public final class ResolveTaskRequest extends ClientCallRunner {
  public final DrmSessionRequest request;
  
  public final TaskCompletionSource taskSource;
  
  public final CommonUtils exceptionMapper;
  
  public ResolveTaskRequest(int paramInt, DrmSessionRequest paramDrmSessionRequest, TaskCompletionSource paramTaskCompletionSource, CommonUtils paramCommonUtils) {
    super(paramInt);
    this.taskSource = paramTaskCompletionSource;
    this.request = paramDrmSessionRequest;
    this.exceptionMapper = paramCommonUtils;
    // Call kind 2 combined with auto-resolve is rejected, so the constructor never returns
    // normally in that case.
    if (paramInt == 2 && paramDrmSessionRequest.autoResolveMissingFeatures) {
      Preconditions4.fail("Best-effort write calls cannot pass methods that should auto-resolve missing features."); 
      throw null;
    }
  }
  
  @Override
  public final void reportStatus(Status paramStatus) {
    // getClass() fails fast on a null mapper. A status with a resolution becomes a
    // ResolvableApiException, so the caller can start that resolution; any other status becomes a
    // plain StatusException.
    this.exceptionMapper.getClass();
    StatusException exception = (paramStatus.hasResolution()) ? new ResolvableApiException(paramStatus) : new StatusException(paramStatus);
    // trySetException does nothing on a task that is already complete, so a late failure cannot
    // overwrite or crash an earlier result.
    this.taskSource.trySetException(exception);
  }
  
  @Override
  public final boolean shouldAutoResolve(ApiClientHolder paramApiClientHolder) {
    return this.request.autoResolveMissingFeatures;
  }
  
  @Override
  public final com.google.android.gms.common.Feature[] getFeatures(ApiClientHolder paramApiClientHolder) {
    return this.request.features;
  }
  
  @Override
  public final void reportException(Exception paramException) {
    this.taskSource.trySetException(paramException);
  }
  
  @Override
  public final void run(ApiClientHolder paramApiClientHolder) throws DeadObjectException {
    TaskCompletionSource taskCompletionSource = this.taskSource;
    try {
      DrmSessionRequest drmSessionRequest = this.request;
      ApiDefinition.Client client = paramApiClientHolder.client;
      drmSessionRequest.remoteCall.consumer.accept(client, taskCompletionSource);
    } catch (DeadObjectException deadObjectException) {
      throw deadObjectException;
    } catch (RemoteException remoteException) {
      reportStatus(StatusUtils.fromRemoteException(remoteException));
    } catch (RuntimeException runtimeException) {
      taskCompletionSource.trySetException(runtimeException);
    }
  }
  
  @Override
  public final void track(PendingTaskTracker paramPendingTaskTracker, boolean paramBoolean) {
    Map map = paramPendingTaskTracker.pendingTasks;
    TaskCompletionSource taskCompletionSource = this.taskSource;
    map.put(taskCompletionSource, Boolean.valueOf(paramBoolean));
    // The boolean is stored per source, and the completion listener is built from the tracker and
    // this same source.
    taskCompletionSource.getTask().addOnCompleteListener(new EmojiInputHelper(paramPendingTaskTracker, taskCompletionSource, 5, false));
  }
}
