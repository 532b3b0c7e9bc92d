/*
 * Carries a View and a Map across a binder boundary as a SafeParcelable. The constructor unwraps
 * both from IBinder handles through NativeAdInterface and ObjectWrapper. writeToParcel wraps them
 * back into ObjectWrappers, written as binder fields 1 and 2.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import java.util.Map;

public final class ViewMapParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ViewMapParcelable> CREATOR = new ViewMapCreator();
    public final View view;
    public final Map viewMap;

    public ViewMapParcelable(IBinder iBinder, IBinder iBinder2) {
        this.view = (View) ObjectWrapper.unwrap(NativeAdInterface.instance.fromBinder(iBinder));
        this.viewMap = (Map) ObjectWrapper.unwrap(NativeAdInterface.instance.fromBinder(iBinder2));
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The header is opened before the fields and closed with its returned position afterwards,
        // so its length covers both fields.
        int beginHeader = KvLog.beginHeader(parcel, 20293);
        KvLog.writeIBinder(parcel, 1, new ObjectWrapper(this.view));
        KvLog.writeIBinder(parcel, 2, new ObjectWrapper(this.viewMap));
        KvLog.finishHeader(parcel, beginHeader);
    }
}
