/*
 * Wraps one Bundle for a binder transaction. writeToParcel writes only the bundle and CREATOR
 * reads only a bundle, so the two stay symmetric.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for the ad SDK's internals: the result that AbstractRemoteStub's transaction 1 carries, as a bundle. */
public final class ResultData implements Parcelable {
    public static final Parcelable.Creator<ResultData> CREATOR = new Parcelable.Creator<ResultData>() {
        @Override
        public ResultData createFromParcel(Parcel in) {
            // Reads with this class's loader, so Parcelable values of app classes inside the
            // bundle can be resolved when it is unparceled.
            return new ResultData(in.readBundle(ResultData.class.getClassLoader()));
        }

        @Override
        public ResultData[] newArray(int size) {
            return new ResultData[size];
        }
    };

    public final Bundle extras;

    public ResultData(Bundle extras) {
        this.extras = extras;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(extras);
    }
}
