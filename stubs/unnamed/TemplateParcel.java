package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the Google Mobile Ads SDK's native ad of one format, a template ad (template 7), as
 * DispatchRunnable writes it to that format's listener (the SDK is not served, and no ad loads
 * here: InternalNativeAd's binders give none). It carries nothing and writes nothing.
 */
public final class TemplateParcel implements Parcelable {
    public static final Creator<TemplateParcel> CREATOR = new Creator<TemplateParcel>() {
        @Override
        public TemplateParcel createFromParcel(Parcel source) {
            return new TemplateParcel();
        }

        @Override
        public TemplateParcel[] newArray(int size) {
            return new TemplateParcel[size];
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
