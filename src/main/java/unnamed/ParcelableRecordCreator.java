/*
 * Decodes a ParcelableRecord from a Parcel in one pass. Each field goes into a local slot chosen
 * by the kind in force when the field is read, and once the object's end is reached the
 * constructor that matches the final kind is called. ParcelReader supplies the header check, the
 * typed readers, skipping and the end check.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads a ParcelableRecord back: the kind first (ParcelableRecord.KIND_FIELD), then the fields of
 * that kind, which may arrive in any order before the object's end. Fields absent from the parcel
 * keep their defaults (0, false, null); unknown ids are skipped, so extra fields do not break reading.
 */
public final class ParcelableRecordCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // end is the parcel position where this object's data stops, and the loop reads field
        // headers until it reaches that position.
        int end = ParcelReader.validateHeader(parcel);
        // Until a kind field is read, fields are matched against the NAMED layout; a parcel with
        // no kind field builds a NAMED record.
        int kind = ParcelableRecord.NAMED;
        String s1 = null, s3 = null, s4 = null, s5 = null, s6 = null, s7 = null, s8 = null;
        int i1 = 0, i2 = 0, i3 = 0;
        long l2 = 0, l4 = 0;
        boolean b2 = false, b4 = false;
        ResponseInfoParcel info = null;
        Bundle extras = null;
        ParcelableRecord item = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The field id is the low 16 bits of the header.
            int id = (char) header;
            // A kind field changes the layout used for every field read after it; fields read
            // before it stay matched under the earlier kind.
            if (id == ParcelableRecord.KIND_FIELD) {
                kind = ParcelReader.readInt(parcel, header);
                continue;
            }
            // Kind and id are folded into one key so each layout has its own cases. For example,
            // id 3 under VALUE fills s3 as a string, while id 3 under NAMED fills i3 as an int.
            // Some slots are shared between layouts, such as s3 for VALUE and FLAGGED.
            switch (kind * 10 + id) {
                case ParcelableRecord.RESPONSE * 10 + 1: s1 = ParcelReader.readString(parcel, header); break;
                case ParcelableRecord.RESPONSE * 10 + 2: l2 = ParcelReader.readLong(parcel, header); break;
                case ParcelableRecord.RESPONSE * 10 + 3: info = ParcelReader.readParcelable(parcel, header, ResponseInfoParcel.CREATOR); break;
                case ParcelableRecord.RESPONSE * 10 + 4: extras = ParcelReader.readBundle(parcel, header); break;
                case ParcelableRecord.RESPONSE * 10 + 5: s5 = ParcelReader.readString(parcel, header); break;
                case ParcelableRecord.RESPONSE * 10 + 6: s6 = ParcelReader.readString(parcel, header); break;
                case ParcelableRecord.RESPONSE * 10 + 7: s7 = ParcelReader.readString(parcel, header); break;
                case ParcelableRecord.RESPONSE * 10 + 8: s8 = ParcelReader.readString(parcel, header); break;
                case ParcelableRecord.VALUE * 10 + 1: i1 = ParcelReader.readInt(parcel, header); break;
                case ParcelableRecord.VALUE * 10 + 2: i2 = ParcelReader.readInt(parcel, header); break;
                case ParcelableRecord.VALUE * 10 + 3: s3 = ParcelReader.readString(parcel, header); break;
                case ParcelableRecord.VALUE * 10 + 4: l4 = ParcelReader.readLong(parcel, header); break;
                case ParcelableRecord.FLAGGED * 10 + 2: b2 = ParcelReader.readBoolean(parcel, header); break;
                case ParcelableRecord.FLAGGED * 10 + 3: s3 = ParcelReader.readString(parcel, header); break;
                case ParcelableRecord.FLAGGED * 10 + 4: b4 = ParcelReader.readBoolean(parcel, header); break;
                case ParcelableRecord.FLAGGED * 10 + 5: item = ParcelReader.readParcelable(parcel, header, ParcelableRecord.CREATOR); break;
                case ParcelableRecord.NAMED * 10 + 1: s1 = ParcelReader.readString(parcel, header); break;
                case ParcelableRecord.NAMED * 10 + 2: b2 = ParcelReader.readBoolean(parcel, header); break;
                case ParcelableRecord.NAMED * 10 + 3: i3 = ParcelReader.readInt(parcel, header); break;
                case ParcelableRecord.NAMED * 10 + 4: s4 = ParcelReader.readString(parcel, header); break;
                default: ParcelReader.skip(parcel, header); break;
            }
        }
        // The end check runs after the last field and before any record is built.
        ParcelReader.checkEnd(parcel, end);
        switch (kind) {
            case ParcelableRecord.RESPONSE:
                return new ParcelableRecord(s1, l2, info, extras, s5, s6, s7, s8);
            case ParcelableRecord.VALUE:
                return new ParcelableRecord(i1, i2, l4, s3);
            case ParcelableRecord.FLAGGED:
                return new ParcelableRecord(b2, s3, b4, item);
            // Any kind without its own case, NAMED included, builds the four-argument named
            // record.
            default:
                return new ParcelableRecord(s1, i3, s4, b2);
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new ParcelableRecord[i];
    }
}
