package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the Google Mobile Ads SDK's native ad of one format, a content ad (template 2), as
 * DispatchRunnable writes it to that format's listener (the SDK is not served, and no ad loads
 * here: InternalNativeAd's binders give none). It carries nothing and writes nothing.
 */
public final class ContentAdParcel implements Parcelable {
    public static final Creator<ContentAdParcel> CREATOR = new Creator<ContentAdParcel>() {
        @Override
        public ContentAdParcel createFromParcel(Parcel source) {
            return new ContentAdParcel();
        }

        @Override
        public ContentAdParcel[] newArray(int size) {
            return new ContentAdParcel[size];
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
