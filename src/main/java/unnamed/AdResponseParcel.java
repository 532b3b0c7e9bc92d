/*
 * Carries one Bundle across a Parcel: writeToParcel writes only the bundle, and CREATOR rebuilds
 * the object by reading that bundle back.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for the ad SDK's internals: what an ads-available call carries, as a bundle. */
public final class AdResponseParcel implements Parcelable {
    public static final Parcelable.Creator<AdResponseParcel> CREATOR = new Parcelable.Creator<AdResponseParcel>() {
        @Override
        public AdResponseParcel createFromParcel(Parcel in) {
            // Passing this class's loader lets the bundle unmarshal values whose classes come from
            // the app's own loader.
            return new AdResponseParcel(in.readBundle(AdResponseParcel.class.getClassLoader()));
        }

        @Override
        public AdResponseParcel[] newArray(int size) {
            return new AdResponseParcel[size];
        }
    };

    public final Bundle extras;

    public AdResponseParcel(Bundle extras) {
        this.extras = extras;
    }

    @Override
    public int describeContents() {
        // No file descriptors are flagged.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(extras);
    }
}
