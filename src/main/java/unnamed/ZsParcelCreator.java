/*
 * Rebuilds a NativeAdOptionsParcel from a safe-parcel by reading tagged fields until the object's
 * end and passing them to the constructor in a fixed order. Fields may arrive in any order; fields
 * that are absent keep defaults of 0, false or null, and unknown ids are skipped.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ZsParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateHeader(parcel);
        int field8 = 0;
        int field3 = 0;
        int field5 = 0;
        int field1 = 0;
        int field9 = 0;
        boolean field4 = false;
        boolean field7 = false;
        boolean field2 = false;
        boolean field10 = false;
        int field11 = 0;
        VideoOptionsParcel videoOptionsParcel = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast keeps only the low 16 bits of the header int as the field id, while
            // the reader methods get the full int. For example, header 0x00040003 selects field 3.
            switch ((char) readInt) {
                case 1:
                    field1 = ParcelReader.readInt(parcel, readInt);
                    break;
                case 2:
                    field2 = ParcelReader.readBoolean(parcel, readInt);
                    break;
                case 3:
                    field3 = ParcelReader.readInt(parcel, readInt);
                    break;
                case 4:
                    field4 = ParcelReader.readBoolean(parcel, readInt);
                    break;
                case 5:
                    field5 = ParcelReader.readInt(parcel, readInt);
                    break;
                case 6:
                    videoOptionsParcel = ParcelReader.createParcelable(parcel, readInt, VideoOptionsParcel.CREATOR);
                    break;
                case 7:
                    field7 = ParcelReader.readBoolean(parcel, readInt);
                    break;
                // The char literals '\b', '\t' and '\n' are ids 8, 9 and 10.
                case '\b':
                    field8 = ParcelReader.readInt(parcel, readInt);
                    break;
                case '\t':
                    field9 = ParcelReader.readInt(parcel, readInt);
                    break;
                case '\n':
                    field10 = ParcelReader.readBoolean(parcel, readInt);
                    break;
                case 11:
                    field11 = ParcelReader.readInt(parcel, readInt);
                    break;
                default:
                    ParcelReader.skipField(parcel, readInt);
                    break;
            }
        }
        // Checks that reading stopped exactly at the end offset returned by validateHeader.
        ParcelReader.checkEnd(parcel, end);
        return new NativeAdOptionsParcel(field1, field2, field3, field4, field5, videoOptionsParcel, field7, field8, field9, field10, field11);
    }


    @Override
    public final Object[] newArray(int i) {
        return new NativeAdOptionsParcel[i];
    }
}
