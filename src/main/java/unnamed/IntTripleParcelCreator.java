package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class IntTripleParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        int length = ParcelReader.readHeader(in);
        int id = 0;
        int position = 0;
        int total = 0;

        int i;
        while (in.dataPosition() < length) {
            i = in.readInt();
            // The low 16 bits of the header hold the field id
            switch ((char) i) {
                case '\u0001':
                    id = ParcelReader.readInt(in, i);
                    break;
                case '\u0002':
                    position = ParcelReader.readInt(in, i);
                    break;
                case '\u0003':
                    total = ParcelReader.readInt(in, i);
                    break;
                default:
                    ParcelReader.skipField(in, i);
            }
        }

        ParcelReader.checkEnd(in, length);
        return new IntTripleParcel(id, position, total);
    }

    @Override
    public final Object[] newArray(int size) {
        return new IntTripleParcel[size];
    }
}
