/*
 * Holds a fixed number of MediaTrackGroup items and can cross a Parcel. The write format is a
 * count followed by each item as a parcelable, and the Parcel constructor reads it back in that
 * same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class PackedItems implements Parcelable
{
    /**
     * Holds zero items.
     */
    public static final PackedItems EMPTY = new PackedItems();
    public final int size;
    public static final Parcelable.Creator<PackedItems> CREATOR = new Parcelable.Creator()
    {
        @Override
        public Object createFromParcel(Parcel p1)
        {
            return new PackedItems(p1);
        }

        @Override
        public Object[] newArray(int size)
        {
            return new PackedItems[size];
        }
    };
    public final MediaTrackGroup[] items;
    public int cachedHash;

    /**
     * Keeps the caller's array itself, so changing that array later would disagree with
     * cachedHash.
     */
    public PackedItems(MediaTrackGroup... items)
    {
        this.items = items;
        size = items.length;
    }

    public PackedItems(Parcel in)
    {
        size = in.readInt();
        items = new MediaTrackGroup[size];
        for (int i = 0; i < size; i++) {
            items[i] = in.readParcelable(MediaTrackGroup.class.getClassLoader());
        }
    }

    /**
     * Compares by identity, so an equal but distinct group gives -1.
     */
    public int indexOf(MediaTrackGroup group)
    {
        for (int i = 0; i < size; i++) {
            if (items[i] == group) return i;
        }
        return -1;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public boolean equals(Object obj)
    {
        // Unlike indexOf, equals compares items element by element with equals.
        if (this == obj) return true;
        if (obj == null || PackedItems.class != obj.getClass()) return false;
        PackedItems other = (PackedItems) obj;
        return (size == other.size)
                && Arrays.equals(items, other.items);
    }

    @Override
    public int hashCode()
    {
        // Computed on first use; a hash that comes out as 0 is recomputed on every call.
        if (cachedHash == 0) {
            cachedHash = Arrays.hashCode(items);
        }
        return cachedHash;
    }

    @Override
    public void writeToParcel(Parcel p1, int flags)
    {
        p1.writeInt(size);
        for (int i = 0; i < size; i++) {
            p1.writeParcelable(items[i], 0);
        }
    }
}
