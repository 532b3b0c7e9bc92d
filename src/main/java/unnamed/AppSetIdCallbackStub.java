/*
 * Receives a binder callback that carries a Status and an optional app-set-id payload, and settles
 * a TaskCompletionSource with either an AppSetIdInfo or an exception. Transaction codes above the
 * user range go to Binder's own handling first. Every other code must carry the matching interface
 * token before its payload is read.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.appset.zzc;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

public class AppSetIdCallbackStub extends Binder implements IInterface {
  @Override
  public final IBinder asBinder() {
    return this;
  }

  @Override
  public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    // 16777215 is Binder.LAST_CALL_TRANSACTION. Higher codes are system transactions, so the base
    // class gets them first, and only a code it declines falls through.
    if (code > 16777215) {
      boolean handled = super.onTransact(code, data, reply, flags);
      if (handled) {
        return true;
      }
    } else {
      // The parcel must begin with this binder's interface token, or enforceInterface throws
      // SecurityException.
      data.enforceInterface(this.getInterfaceDescriptor());
    }

    // Instances of this class must also be AppSetIdTaskCallback, otherwise the casts throw.
    AbstractBinderStub stub = (AbstractBinderStub)this;
    if (code == 1) {
      Parcelable.Creator<Status> statusCreator = Status.CREATOR;
      int marker = ConstantsHolder5.VALUE;
      // Each Parcelable is preceded by an int presence flag. A flag of 0 means null, and nothing
      // more is read for that value.
      Status status = data.readInt() == 0 ? null : statusCreator.createFromParcel(data);
      Parcelable.Creator<zzc> infoCreator = zzc.CREATOR;
      zzc callback = data.readInt() == 0 ? null : infoCreator.createFromParcel(data);
      AppSetIdTaskCallback taskCallback = (AppSetIdTaskCallback)stub;
      AppSetIdInfo info = null;
      if (callback != null) {
        info = new AppSetIdInfo(callback.zzb(), callback.zza());
      }

      int statusCode = status.getStatusCode();
      TaskCompletionSource taskSource = taskCallback.taskSource;
      // A status code of 0 or less completes the task, possibly with a null info. Any other code
      // fails the task, with an exception type chosen by status.hasResolution().
      if (statusCode <= 0) {
        taskSource.setResult(info);
        return true;
      }

      Exception exception = status.hasResolution() ? new ResolvableApiException(status) : new StatusException(status);
      taskSource.setException(exception);
      return true;
    } else {
      // Any other user code returns false, so the caller sees the transaction as unhandled.
      return false;
    }
  }
}
