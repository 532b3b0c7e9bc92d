/*
 * Parcelable request carrying a version, an optional account-accessor binder, a ConnectionResult
 * and two flags. Equality compares the result and the accessor interface behind each binder.
 * writeToParcel lays the five values out as numbered fields inside one block.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import com.google.android.gms.common.ConnectionResult;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class ResolveAccountRequest extends AbstractSafeParcelable {
  public static final Parcelable.Creator<ResolveAccountRequest> CREATOR = new TuneStateCreator();
  
  public final int version;
  
  public final IBinder accessorBinder;
  
  public final ConnectionResult result;
  
  public final boolean primaryFlag;
  
  public final boolean secondaryFlag;
  
  public ResolveAccountRequest(int paramInt, IBinder paramIBinder, ConnectionResult paramResult, boolean paramBoolean1, boolean paramBoolean2) {
    this.version = paramInt;
    this.accessorBinder = paramIBinder;
    this.result = paramResult;
    this.primaryFlag = paramBoolean1;
    this.secondaryFlag = paramBoolean2;
  }
  
  @Override
  public final boolean equals(Object paramObject) {
    if (paramObject == null)
      return false;
    if (this == paramObject)
      return true;
    if (!(paramObject instanceof ResolveAccountRequest))
      return false;
    ResolveAccountRequest other = (ResolveAccountRequest)paramObject;
    // Only result and the accessor behind each binder are compared; version and both flags take no
    // part in equality.
    if (!this.result.equals(other.result))
      return false;
    AccountAccessor otherAccessor = null;
    AccountAccessor ownAccessor;
    // Each binder becomes an AccountAccessor: the local object when queryLocalInterface finds one
    // in this process, otherwise a new AccountAccessorProxy. A null binder gives null, so two
    // requests without binders match on this part.
    IBinder binder = this.accessorBinder;
    if (binder == null) {
      ownAccessor = null;
    } else {
      IInterface iface = binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
      ownAccessor = (iface instanceof AccountAccessor) ? (AccountAccessor)iface
          : new AccountAccessorProxy(binder, "com.google.android.gms.common.internal.IAccountAccessor");
    }
    IBinder otherBinder = other.accessorBinder;
    if (otherBinder != null) {
      IInterface iface = otherBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
      otherAccessor = (iface instanceof AccountAccessor) ? (AccountAccessor)iface
          : new AccountAccessorProxy(otherBinder, "com.google.android.gms.common.internal.IAccountAccessor");
    }
    return java.util.Objects.equals(ownAccessor, otherAccessor);
  }
  
  @Override
  public final void writeToParcel(Parcel paramParcel, int paramInt) {
    // All values sit inside the block opened here and closed by finish at the returned position.
    // Each is tagged with its field number, 1 to 5, and every int is preceded by writeHeader with
    // that number and 4.
    int start = KvLog.begin(paramParcel, 20293);
    KvLog.writeHeader(paramParcel, 1, 4);
    paramParcel.writeInt(this.version);
    KvLog.writeBinder(paramParcel, 2, this.accessorBinder);
    KvLog.writeParcelable(paramParcel, 3, this.result, paramInt);
    KvLog.writeHeader(paramParcel, 4, 4);
    // Booleans go out as int 1 or 0.
    paramParcel.writeInt(this.primaryFlag ? 1 : 0);
    KvLog.writeHeader(paramParcel, 5, 4);
    paramParcel.writeInt(this.secondaryFlag ? 1 : 0);
    KvLog.finish(paramParcel, start);
  }
}
