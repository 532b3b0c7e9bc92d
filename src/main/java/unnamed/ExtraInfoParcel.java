package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for the ad SDK's internals: the further details an ad request carries, as a safe parcel whose fields are not read here. */
public final class ExtraInfoParcel implements Parcelable {
    public static final Parcelable.Creator<ExtraInfoParcel> CREATOR = new Parcelable.Creator<ExtraInfoParcel>() {
        @Override
        public ExtraInfoParcel createFromParcel(Parcel parcel) {
            int end = ParcelReader.readHeader(parcel);
            while (parcel.dataPosition() < end) {
                ParcelReader.skipField(parcel, parcel.readInt());
            }
            ParcelReader.assertFinished(parcel, end);
            return new ExtraInfoParcel();
        }

        @Override
        public ExtraInfoParcel[] newArray(int size) {
            return new ExtraInfoParcel[size];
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
