/*
 * Rebuilds a ParcelSettings from the tagged parcel that ParcelSettings.writeToParcel produces. It
 * reads the object header to learn where the object ends, then reads one field header at a time
 * until that position. Each field goes by its id into a local, and ids it does not know are
 * skipped, so extra fields from another writer do not stop the read. An id that never appears
 * leaves its local at 0 or null, and that default goes into the constructor unchanged.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelSettingsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // end is the parcel position just past this object, and the loop below stops once
        // dataPosition reaches it.
        int end = ParcelReader.readHeader(parcel);
        float field2 = 0.0f;
        int field3 = 0;
        int field4 = 0;
        int field5 = 0;
        int field6 = 0;
        int field7 = 0;
        int field8 = 0;
        int field9 = 0;
        String field10 = null;
        int field11 = 0;
        int field12 = 0;
        String field13 = null;
        // The order of fields in the parcel does not matter here. If an id appears twice, the
        // later value overwrites the earlier one.
        while(true) {
            if(parcel.dataPosition() >= end) {
                break;
            }
            int header = parcel.readInt();
            // Low 16 bits of the header hold the field id
            switch(((char)header)) {
                case 2: {
                    field2 = ParcelReader.readFloat(parcel, header);
                    continue;
                }
                case 3: {
                    field3 = ParcelReader.readInteger(parcel, header);
                    continue;
                }
                case 4: {
                    field4 = ParcelReader.readInteger(parcel, header);
                    continue;
                }
                case 5: {
                    field5 = ParcelReader.readInteger(parcel, header);
                    continue;
                }
                case 6: {
                    field6 = ParcelReader.readInteger(parcel, header);
                    continue;
                }
                case 7: {
                    field7 = ParcelReader.readInteger(parcel, header);
                    continue;
                }
                case 8: {
                    field8 = ParcelReader.readInteger(parcel, header);
                    continue;
                }
                case 9: {
                    field9 = ParcelReader.readInteger(parcel, header);
                    continue;
                }
                case 10: {
                    field10 = ParcelReader.readString(parcel, header);
                    continue;
                }
                case 11: {
                    field11 = ParcelReader.readInteger(parcel, header);
                    continue;
                }
                case 12: {
                    field12 = ParcelReader.readInteger(parcel, header);
                    continue;
                }
                case 13: {
                    field13 = ParcelReader.readString(parcel, header);
                    continue;
                }
                default: {
                    // Moves past the unknown field's data, so the next readInt lands on the
                    // following field header rather than inside a value.
                    ParcelReader.skipUnknownField(parcel, header);
                    continue;
                }
            }
        }
        ParcelReader.finishHeader(parcel, end);
        return new ParcelSettings(field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12, field13);
    }

    @Override
    public final Object[] newArray(int size) {
        // Lets the framework allocate a typed array when a parcel holds several of these objects.
        return new ParcelSettings[size];
    }
}
