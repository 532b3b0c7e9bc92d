/*
 * Carries an HLS group id, a language and an immutable list of per-track details as an ExoPlayer
 * metadata entry, with Parcel round-tripping and value equality. The Parcel constructor and
 * writeToParcel must handle the same fields in the same order: two strings, a track count, then
 * each TrackInfo as a Parcelable. TrackInfo follows the same pairing for its two ints and four
 * strings. equals and hashCode both cover every field, so two entries built from equal data match.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * HLS track metadata entry.
 */
public final class HlsTrackMetadataEntry implements com.google.android.exoplayer2.metadata.Metadata.Entry {

    /**
     * Android uses this to rebuild entries from a Parcel; it delegates to the Parcel constructor.
     */
    public static final Parcelable.Creator<HlsTrackMetadataEntry> CREATOR =
            new Parcelable.Creator<HlsTrackMetadataEntry>() {
                @Override
                public HlsTrackMetadataEntry createFromParcel(Parcel in) {
                    return new HlsTrackMetadataEntry(in);
                }

                @Override
                public HlsTrackMetadataEntry[] newArray(int size) {
                    return new HlsTrackMetadataEntry[size];
                }
            };

    public final String groupId;
    public final String language;
    public final List<TrackInfo> tracks;

    /**
     * Creates a new {@link HlsTrackMetadataEntry}.
     */
    public HlsTrackMetadataEntry(String groupId, String language,
                                 List<TrackInfo> tracks) {
        this.groupId = groupId;
        this.language = language;
        // Copying before wrapping keeps later changes to the caller's list from showing through; a
        // null list throws NullPointerException from the ArrayList copy.
        this.tracks = Collections.unmodifiableList(new ArrayList<>(tracks));
    }

    public HlsTrackMetadataEntry(Parcel in) {
        groupId = in.readString();
        language = in.readString();
        // The count written by writeToParcel sizes the loop; a corrupt negative count makes the
        // ArrayList constructor throw IllegalArgumentException.
        int trackCount = in.readInt();
        List<TrackInfo> tracks = new ArrayList<>(trackCount);
        for (int i = 0; i < trackCount; i++) {
            // TrackInfo's class loader is passed so the nested Parcelable type can be found when
            // it is read back.
            tracks.add(in.readParcelable(TrackInfo.class.getClassLoader()));
        }
        this.tracks = Collections.unmodifiableList(tracks);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Exact class comparison rather than instanceof, so only HlsTrackMetadataEntry objects
        // with the same data compare equal.
        if (other == null || HlsTrackMetadataEntry.class != other.getClass()) {
            return false;
        }
        HlsTrackMetadataEntry other1 = (HlsTrackMetadataEntry) other;
        // TextUtils.equals treats two nulls as equal; tracks itself is never null, because both
        // constructors assign a list.
        return TextUtils.equals(this.groupId, other1.groupId) &&
                TextUtils.equals(this.language, other1.language) &&
                this.tracks.equals(other1.tracks);
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, combined with multiplier 31; with null groupId and
        // language and no tracks the result is 31*(31*0+0)+1 = 1, since an empty list hashes to 1.
        return 31 * (31 * (groupId != null ? groupId.hashCode() : 0) +
                (language != null ? language.hashCode() : 0)) +
                this.tracks.hashCode();
    }

    @Override
    public String toString() {
        String str = "HlsTrackMetadataEntry";
        // Language is printed only when groupId is non-null, so an entry with a null groupId
        // prints just the class name.
        if (groupId != null) {
            str += " [" + groupId + ", " + language + "]";
        }
        return str;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(groupId);
        parcel.writeString(language);
        int n = tracks.size();
        parcel.writeInt(n);
        for (int i = 0; i < n; i++) {
            // Each track is written with flags 0, matching the readParcelable call in the Parcel
            // constructor.
            parcel.writeParcelable(tracks.get(i), 0);
        }
    }

    /**
     * One track's width, height and identifying strings, parcelled on its own so the entry can
     * nest it.
     */
    public static final class TrackInfo implements Parcelable {
        public final int width;
        public final int height;
        public final String groupId;
        public final String id;
        public final String label;
        public final String name;

        /**
         * Creates a new {@link TrackInfo}.
         */
        public TrackInfo(String groupId, String id, String label,
                         int width, int height, String name) {
            this.width = width;
            this.height = height;
            this.groupId = groupId;
            this.id = id;
            this.label = label;
            this.name = name;
        }

        /**
         * Reads back in writeToParcel's order: width, height, then groupId, id, label and name.
         */
        public TrackInfo(Parcel in) {
            width = in.readInt();
            height = in.readInt();
            groupId = in.readString();
            id = in.readString();
            label = in.readString();
            name = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (other == null || TrackInfo.class != other.getClass()) {
                return false;
            }
            TrackInfo other1 = (TrackInfo) other;
            return this.width == other1.width &&
                    this.height == other1.height &&
                    TextUtils.equals(this.groupId, other1.groupId) &&
                    TextUtils.equals(this.id, other1.id) &&
                    TextUtils.equals(this.label, other1.label) &&
                    TextUtils.equals(this.name, other1.name);
        }

        @Override
        public int hashCode() {
            // Folds width, height and the four strings with 31; a track with all zeros and nulls
            // hashes to 0.
            return 31 * (31 * (31 * (31 * (31 * this.width + this.height) +
                    (groupId != null ? groupId.hashCode() : 0)) +
                    (id != null ? id.hashCode() : 0)) +
                    (label != null ? label.hashCode() : 0)) +
                    (name != null ? name.hashCode() : 0);
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeInt(this.width);
            parcel.writeInt(this.height);
            parcel.writeString(this.groupId);
            parcel.writeString(this.id);
            parcel.writeString(this.label);
            parcel.writeString(this.name);
        }

        public static final Parcelable.Creator<TrackInfo> CREATOR =
                new Parcelable.Creator<TrackInfo>() {
                    @Override
                    public TrackInfo createFromParcel(Parcel in) {
                        return new TrackInfo(in);
                    }

                    @Override
                    public TrackInfo[] newArray(int size) {
                        return new TrackInfo[size];
                    }
                };
    }
}
