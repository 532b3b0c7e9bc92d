package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The options parcel of a sign-in call (SignInService's second call reads it from the caller and
 * RemoteCallTask writes it on to the service): its values travel as one bundle.
 */
public final class CallOptions implements Parcelable {
    public static final Parcelable.Creator<CallOptions> CREATOR = new Parcelable.Creator<CallOptions>() {
        @Override
        public CallOptions createFromParcel(Parcel in) {
            return new CallOptions(in.readBundle(CallOptions.class.getClassLoader()));
        }

        @Override
        public CallOptions[] newArray(int size) {
            return new CallOptions[size];
        }
    };

    public final Bundle values;

    public CallOptions(Bundle values) {
        this.values = values;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeBundle(this.values);
    }
}
