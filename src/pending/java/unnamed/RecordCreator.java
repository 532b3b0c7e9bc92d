/*
 * Rebuilds a RecordData from a parcel written as a run of numbered fields: each field header
 * selects which local it fills, unknown field numbers are skipped, and after the block's end is
 * checked the locals are copied into a new RecordData. newArray supplies the typed array
 * Parcelable needs.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class RecordCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // readHeader gives the parcel position where this object's fields end; the loop reads
        // headers until it is reached.
        int end = ParcelReader.readHeader(parcel);
        ArrayList items = null;
        String id = null;
        String title = null;
        ConfigRecord config = null;
        String subtitle = null;
        int type = 0;
        int flags = 0;
        int count = 0;
        long timestamp = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting to char keeps the header's low 16 bits as the field number, while the full
            // header goes to each reader.
            switch ((char) header) {
                case 2:
                    id = ParcelReader.readString(parcel, header);
                    break;
                case 3:
                    title = ParcelReader.readString(parcel, header);
                    break;
                case 4:
                    type = ParcelReader.readInt(parcel, header);
                    break;
                case 5:
                    subtitle = ParcelReader.readString(parcel, header);
                    break;
                case 6:
                    config = ParcelReader.readParcelable(parcel, header, ConfigRecord.CREATOR);
                    break;
                case 7:
                    flags = ParcelReader.readInt(parcel, header);
                    break;
                case 8:
                    items = ParcelReader.readParcelableList(parcel, header, ItemRecord.CREATOR);
                    break;
                case '\t':
                    count = ParcelReader.readInt(parcel, header);
                    break;
                case '\n':
                    timestamp = ParcelReader.readLong(parcel, header);
                    break;
                // Unknown field numbers are skipped, so a parcel with extra fields still reads.
                default:
                    ParcelReader.skipUnknown(parcel, header);
                    break;
            }
        }
        ParcelReader.checkEnd(parcel, end);
        // Fields absent from the parcel keep their initial null or zero.
        RecordData data = new RecordData(0);
        data.id = id;
        data.title = title;
        data.type = type;
        data.subtitle = subtitle;
        data.config = config;
        data.flags = flags;
        data.items = items;
        data.count = count;
        data.timestamp = timestamp;
        return data;
    }

    @Override
    public final Object[] newArray(int size) {
        return new RecordData[size];
    }
}
