package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for the ad SDK's internals: an ad event a web view's callbacks are told, as a safe parcel whose fields are not read here. */
public final class AdEventParcel implements Parcelable {
    public static final Parcelable.Creator<AdEventParcel> CREATOR = new Parcelable.Creator<AdEventParcel>() {
        @Override
        public AdEventParcel createFromParcel(Parcel parcel) {
            int end = ParcelReader.readHeader(parcel);
            while (parcel.dataPosition() < end) {
                ParcelReader.skipField(parcel, parcel.readInt());
            }
            ParcelReader.assertFinished(parcel, end);
            return new AdEventParcel();
        }

        @Override
        public AdEventParcel[] newArray(int size) {
            return new AdEventParcel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        KvLog.finishHeader(parcel, KvLog.beginHeader(parcel, 20293));
    }
}
