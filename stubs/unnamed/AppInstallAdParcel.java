package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the Google Mobile Ads SDK's native ad of one format, an app install ad (template 1), as
 * DispatchRunnable writes it to that format's listener (the SDK is not served, and no ad loads
 * here: InternalNativeAd's binders give none). It carries nothing and writes nothing.
 */
public final class AppInstallAdParcel implements Parcelable {
    public static final Creator<AppInstallAdParcel> CREATOR = new Creator<AppInstallAdParcel>() {
        @Override
        public AppInstallAdParcel createFromParcel(Parcel source) {
            return new AppInstallAdParcel();
        }

        @Override
        public AppInstallAdParcel[] newArray(int size) {
            return new AppInstallAdParcel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
