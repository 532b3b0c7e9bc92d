/*
 * Rebuilds an InterstitialAdParameterParcel from a Parcel laid out as an object header followed by
 * tagged fields. createFromParcel reads the header to get the end position, then reads one field
 * header at a time and dispatches on its id to fill a local. After the loop it checks the final
 * position against that end. newArray only allocates the typed array that the Parcelable contract
 * asks for.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ConfigCreator2 implements Parcelable.Creator<InterstitialAdParameterParcel> {
    @Override // android.os.Parcelable.Creator
    public final InterstitialAdParameterParcel[] newArray(int i) {
        return new InterstitialAdParameterParcel[i];
    }

    @Override // android.os.Parcelable.Creator
    public final InterstitialAdParameterParcel createFromParcel(Parcel parcel) {
        // The returned value bounds the loop below and is checked again by checkEnd, so it marks
        // where this object's data stops.
        int validateObjectHeader = ParcelReader.readHeader(parcel);
        // Fields absent from the parcel keep these defaults: false, null, 0 and 0.0f.
        boolean z = false;
        boolean z2 = false;
        String str = null;
        boolean z3 = false;
        int i = 0;
        boolean z4 = false;
        boolean z5 = false;
        boolean z6 = false;
        float f = 0.0f;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readInt = parcel.readInt();
            // Casting to char keeps the low 16 bits as the field id, while the full int is still
            // handed to each reader.
            switch ((char) readInt) {
                case 2:
                    z = ParcelReader.readBoolean(parcel, readInt);
                    break;
                case 3:
                    z2 = ParcelReader.readBoolean(parcel, readInt);
                    break;
                case 4:
                    str = ParcelReader.readString(parcel, readInt);
                    break;
                case 5:
                    z3 = ParcelReader.readBoolean(parcel, readInt);
                    break;
                case 6:
                    f = ParcelReader.readFloat(parcel, readInt);
                    break;
                case 7:
                    i = ParcelReader.readInt(parcel, readInt);
                    break;
                case 8:
                    z4 = ParcelReader.readBoolean(parcel, readInt);
                    break;
                case 9:
                    z5 = ParcelReader.readBoolean(parcel, readInt);
                    break;
                case 10:
                    z6 = ParcelReader.readBoolean(parcel, readInt);
                    break;
                // Unknown ids are skipped rather than rejected, so a parcel carrying extra fields
                // still decodes.
                default:
                    ParcelReader.skipUnknown(parcel, readInt);
                    break;
            }
        }
        ParcelReader.checkEnd(parcel, validateObjectHeader);
        // Constructor order differs from id order: the float from id 6 comes before the int from
        // id 7.
        return new InterstitialAdParameterParcel(z, z2, str, z3, f, i, z4, z5, z6);
    }
}
