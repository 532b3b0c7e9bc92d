/*
 * Holds a set of track formats as an array and writes them to a Parcel as the count followed by
 * each format; CREATOR reads them back in the same order. Equality and hashing follow the formats
 * element by element.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

/**
 * A group of tracks that present the same content in different formats, as PackedItems lists and
 * parcels them (the track group of ExoPlayer's parcelable form, which the served ExoPlayer no longer
 * parcels).
 */
public final class MediaTrackGroup implements Parcelable {
    public static final Parcelable.Creator<MediaTrackGroup> CREATOR = new Parcelable.Creator<MediaTrackGroup>() {
        @Override
        public MediaTrackGroup createFromParcel(Parcel in) {
            return new MediaTrackGroup(in);
        }

        @Override
        public MediaTrackGroup[] newArray(int size) {
            return new MediaTrackGroup[size];
        }
    };

    public final int length;
    public final TrackFormat[] formats;
    private int cachedHash;

    public MediaTrackGroup(TrackFormat... formats) {
        // The given array is kept as it is, and length is taken from it once.
        this.formats = formats;
        this.length = formats.length;
    }

    public MediaTrackGroup(Parcel in) {
        this.length = in.readInt();
        this.formats = new TrackFormat[length];
        for (int i = 0; i < length; i++) {
            // TrackFormat's class loader is passed so the parcel can rebuild that type.
            formats[i] = in.readParcelable(TrackFormat.class.getClassLoader());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(length);
        for (int i = 0; i < length; i++) {
            out.writeParcelable(formats[i], 0);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || MediaTrackGroup.class != obj.getClass()) {
            return false;
        }
        MediaTrackGroup other = (MediaTrackGroup) obj;
        // Two groups are equal only when both are this exact class and hold equal formats in the
        // same order.
        return length == other.length && Arrays.equals(formats, other.formats);
    }

    @Override
    public int hashCode() {
        if (cachedHash == 0) {
            // Zero means the hash is not yet computed. An empty group gives 527 + 1 = 528.
            cachedHash = 527 + Arrays.hashCode(formats);
        }
        return cachedHash;
    }
}
