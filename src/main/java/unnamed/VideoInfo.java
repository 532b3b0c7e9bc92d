/*
 * Immutable width, height and bitrate triple that compares by value and writes itself to a Parcel
 * as three tagged int fields, which CREATOR reads back.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class VideoInfo extends AbstractSafeParcelable {

    public static final PrefixedLogger TAG = new PrefixedLogger("VideoInfo");

    public VideoInfo(
            int width,
            int height,
            int bitrate) {
        this.width = width;
        this.height = height;
        this.bitrate = bitrate;
    }

    public final int width;

    public final int height;

    public final int bitrate;

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof VideoInfo)) return false;
        VideoInfo other = (VideoInfo) o;
        // Two instances are equal when all three ints match; hashCode hashes the same three
        // fields, so equal instances hash alike.
        return this.height == other.height
                && this.width == other.width
                && this.bitrate == other.bitrate;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(this.height), Integer.valueOf(this.width), Integer.valueOf(this.bitrate)});
    }


    /**
     * Reads parcels written by writeToParcel, so its field ids must stay in step with the ones
     * written there.
     */
    public static final Parcelable.Creator<VideoInfo> CREATOR = new ParcelableIntTripleCreator();

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Fields 2, 3 and 4 are each tagged size 4 for one int, and ParcelableIntTripleCreator must read the
        // same ids. The returned position i is what finishObjectHeader closes.
        int i = KvLog.beginObjectHeader(dest, 20293);
        KvLog.writeHeader(dest, 2, 4);
        dest.writeInt(this.width);
        KvLog.writeHeader(dest, 3, 4);
        dest.writeInt(this.height);
        KvLog.writeHeader(dest, 4, 4);
        dest.writeInt(this.bitrate);
        KvLog.finishObjectHeader(dest, i);
    }
}
