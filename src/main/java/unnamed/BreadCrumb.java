package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Where the player was opened from: the category (group) key and the channel's key. The live
 * player takes it in the "bread" extra and uses it to stay in that category when switching
 * channels.
 */
public final class BreadCrumb implements Parcelable {
    public static final Parcelable.Creator<BreadCrumb> CREATOR = new Parcelable.Creator<BreadCrumb>() {
        @Override
        public BreadCrumb createFromParcel(Parcel in) {
            return new BreadCrumb(in.readString(), in.readString());
        }

        @Override
        public BreadCrumb[] newArray(int size) {
            return new BreadCrumb[size];
        }
    };

    /** The category key, or null when the channel was opened outside any category. */
    public final String key;
    public final String channelId;

    public BreadCrumb(String key, String channelId) {
        this.key = key;
        this.channelId = channelId;
    }

    /** The category this crumb names, looked up by its key; null without one. */
    public Category getCategory() {
        return this.key != null ? ChannelListManager.findCategory(Analytics.channelManager, this.key, null, 2) : null;
    }

    public Category current() {
        return getCategory();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.key);
        out.writeString(this.channelId);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof BreadCrumb)) {
            return false;
        }
        BreadCrumb other = (BreadCrumb) o;
        return java.util.Objects.equals(this.key, other.key) && java.util.Objects.equals(this.channelId, other.channelId);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(this.key, this.channelId);
    }
}
