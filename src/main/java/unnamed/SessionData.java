package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An ad session as the ad service hands it over: two names, the ad size, the request, a version and a last name; SessionCreator reads it back.
 */
public final class SessionData extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SessionData> CREATOR = new SessionCreator();
    public final String field1;
    public final String field2;
    public final AdRequestConfig config;
    public final ServiceRequest request;
    public final int field5;
    public final String field6;

    public SessionData(String field1, String field2, AdRequestConfig config, ServiceRequest request, int field5, String field6) {
        this.field1 = field1;
        this.field2 = field2;
        this.config = config;
        this.request = request;
        this.field5 = field5;
        this.field6 = field6;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The field ids that SessionCreator reads.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, this.field1, false);
        SafeParcelWriter.writeString(parcel, 2, this.field2, false);
        SafeParcelWriter.writeParcelable(parcel, 3, this.config, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 4, this.request, flags, false);
        SafeParcelWriter.writeInt(parcel, 5, this.field5);
        SafeParcelWriter.writeString(parcel, 6, this.field6, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
