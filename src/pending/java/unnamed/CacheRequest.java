package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The request that WorkerTask sends to the cache service over its binder: the key of the entry
 * asked for, as the one string the parcel carries.
 */
public final class CacheRequest implements Parcelable {
    public final String key;

    public CacheRequest(String key) {
        this.key = key;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.key);
    }

    public static final Parcelable.Creator<CacheRequest> CREATOR = new Parcelable.Creator<CacheRequest>() {
        @Override
        public CacheRequest createFromParcel(Parcel in) {
            return new CacheRequest(in.readString());
        }

        @Override
        public CacheRequest[] newArray(int size) {
            return new CacheRequest[size];
        }
    };
}
