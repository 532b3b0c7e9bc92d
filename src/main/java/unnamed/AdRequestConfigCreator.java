package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Parcelable creator that reconstructs AdRequestConfig instances, including nested AdRequestConfig arrays. */
final public class AdRequestConfigCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        AdRequestConfig config;
        String str = null;
        AdRequestConfig[] nestedConfigs = null;
        config = null;
        boolean z = false;
        boolean z2 = false;
        boolean z3 = false;
        boolean z4 = false;
        boolean z5 = false;
        boolean z6 = false;
        boolean z7 = false;
        boolean z8 = false;
        boolean z9 = false;

        final var header = ParcelReader.readHeader(parcel);
        int i = 0;
        int i2 = 0;

        int i3 = 0;
        int i4 = 0;
        while (parcel.dataPosition() < header) {
            int field = parcel.readInt();
            switch ((char) field) {
            case '\u0002':
                str = ParcelReader.readString(parcel, field);
                break;
            case '\u0003':
                i = ParcelReader.readInteger(parcel, field);
                break;
            case '\u0004':
                i2 = ParcelReader.readInteger(parcel, field);
                break;
            case '\u0005':
                z = ParcelReader.readBoolean(parcel, field);
                break;
            case '\u0006':
                i3 = ParcelReader.readInteger(parcel, field);
                break;
            case '\u0007':
                i4 = ParcelReader.readInteger(parcel, field);
                break;
            case '\b':
                nestedConfigs = ParcelReader.readParcelableArray(parcel, field, AdRequestConfig.CREATOR);
                break;
            case '\t':
                z2 = ParcelReader.readBoolean(parcel, field);
                break;
            case '\n':
                z3 = ParcelReader.readBoolean(parcel, field);
                break;
            case 11:
                z4 = ParcelReader.readBoolean(parcel, field);
                break;
            case '\f':
                z5 = ParcelReader.readBoolean(parcel, field);
                break;
            case '\r':
                z6 = ParcelReader.readBoolean(parcel, field);
                break;
            case 14:
                z7 = ParcelReader.readBoolean(parcel, field);
                break;
            case 15:
                z8 = ParcelReader.readBoolean(parcel, field);
                break;
            case 16:
                z9 = ParcelReader.readBoolean(parcel, field);
                break;
            default:
                ParcelReader.skipUnknownField(parcel, field);
                break;
            }
        }
        ParcelReader.finishHeader(parcel, header);
        config = new AdRequestConfig(str, i, i2, z, i3, i4, nestedConfigs, z2, z3, z4, z5, z6, z7, z8, z9);
        return config;
    }


    @Override
    public final Object[] newArray(int size) {
        return new AdRequestConfig[size];
    }
}
