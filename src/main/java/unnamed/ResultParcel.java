package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for the ad SDK's internals: the result an ad's web view closes with, as a safe parcel whose fields are not read here. */
public final class ResultParcel implements Parcelable {
    public static final Parcelable.Creator<ResultParcel> CREATOR = new Parcelable.Creator<ResultParcel>() {
        @Override
        public ResultParcel createFromParcel(Parcel parcel) {
            int end = ParcelReader.readHeader(parcel);
            while (parcel.dataPosition() < end) {
                ParcelReader.skipField(parcel, parcel.readInt());
            }
            ParcelReader.assertFinished(parcel, end);
            return new ResultParcel();
        }

        @Override
        public ResultParcel[] newArray(int size) {
            return new ResultParcel[size];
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
