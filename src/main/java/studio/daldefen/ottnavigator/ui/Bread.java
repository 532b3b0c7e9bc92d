package studio.daldefen.ottnavigator.ui;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.Analytics;
import unnamed.ChannelListManager;
import unnamed.Category;

import java.io.Serializable;

/**
 * Where the player was opened from: the category key (title, null outside any category) and the
 * channel's key (subtitle). The live player takes it in the "bread" extra. The parcel form holds
 * exactly two strings, title first.
 */
public final class Bread implements Serializable, Parcelable {
    public static final Parcelable.Creator<Bread> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            // The read order must match the write order in writeToParcel. If either side is
            // swapped, title and subtitle are exchanged.
            return new Bread(parcel.readString(), parcel.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new Bread[size];
        }
    };

    public final String title;
    public final String subtitle;

    public Bread(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }

    /**
     * Only the title is used for the lookup. The subtitle plays no part.
     */
    public final Category resolveSource() {
        return ChannelListManager.findCategory(Analytics.channelManager, this.title, null, 2);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        return "Bread{" + this.title + "/" + this.subtitle + "}";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.title);
        parcel.writeString(this.subtitle);
    }

    public static final class Placeholder {
    }
}
