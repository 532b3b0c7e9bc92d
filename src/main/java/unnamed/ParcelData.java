package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A device entry as the services hand it over: its type, device id, flags and the installed map version; ParcelDataCreator reads it back.
 */
public final class ParcelData extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelData> CREATOR = new ParcelDataCreator();
    public final int mInstalledMap;
    public final String deviceId;
    public final int type;
    public final int mFlags;

    public ParcelData(int mInstalledMap, String deviceId, int type, int mFlags) {
        this.mInstalledMap = mInstalledMap;
        this.deviceId = deviceId;
        this.type = type;
        this.mFlags = mFlags;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The field ids that ParcelDataCreator reads.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.type);
        SafeParcelWriter.writeString(parcel, 2, this.deviceId, false);
        SafeParcelWriter.writeInt(parcel, 3, this.mFlags);
        SafeParcelWriter.writeInt(parcel, 1000, this.mInstalledMap);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
