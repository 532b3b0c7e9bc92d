/*
 * Rebuilds a TrackInfo from a parcel by reading its header for where the object's data ends, then
 * reading field headers until that point, sending ids 1 to 5 to int or string reads. After the
 * loop it checks the end position and builds the TrackInfo from what was read.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Reads a TrackInfo back from the fields that its writeToParcel writes; unknown fields are skipped. */
public final class TrackInfoCreator implements Parcelable.Creator<TrackInfo> {
    @Override
    public final TrackInfo createFromParcel(Parcel parcel) {
        // The returned end position bounds the loop, so fields of a following object are never
        // read.
        int end = ParcelReader.readHeader(parcel);
        int code = 0;
        int flags = 0;
        String label = null;
        String url = null;
        int rating = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id.
            switch ((char) header) {
                case 1:
                    code = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    flags = ParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    label = ParcelReader.readString(parcel, header);
                    break;
                case 4:
                    url = ParcelReader.readString(parcel, header);
                    break;
                case 5:
                    rating = ParcelReader.readInt(parcel, header);
                    break;
                default:
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        // Confirms that reading stopped exactly at the end position the header gave.
        ParcelReader.checkEnd(parcel, end);
        // Fields missing from the parcel stay 0 or null; note the constructor takes label first,
        // not in field-id order.
        return new TrackInfo(label, code, flags, url, rating);
    }

    @Override
    public final TrackInfo[] newArray(int size) {
        return new TrackInfo[size];
    }
}
