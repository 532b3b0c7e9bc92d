package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for the ad SDK's internals: the consent details an ad request carries, as a safe parcel whose fields are not read here. */
public final class ConsentInfoParcel implements Parcelable {
    public static final Parcelable.Creator<ConsentInfoParcel> CREATOR = new Parcelable.Creator<ConsentInfoParcel>() {
        @Override
        public ConsentInfoParcel createFromParcel(Parcel parcel) {
            int end = ParcelReader.readHeader(parcel);
            while (parcel.dataPosition() < end) {
                ParcelReader.skipField(parcel, parcel.readInt());
            }
            ParcelReader.assertFinished(parcel, end);
            return new ConsentInfoParcel();
        }

        @Override
        public ConsentInfoParcel[] newArray(int size) {
            return new ConsentInfoParcel[size];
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
