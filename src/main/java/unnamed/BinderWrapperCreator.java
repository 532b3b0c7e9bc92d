/*
 * Rebuilds a BinderWrapper from a parcel by reading one strong binder, and allocates BinderWrapper
 * arrays when a parcel holds several of them.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.BinderWrapper;

public final class BinderWrapperCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        return new BinderWrapper(parcel.readStrongBinder());
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // The array's runtime type is BinderWrapper[], so callers can cast the result to that
        // type.
        return new BinderWrapper[i];
    }
}
