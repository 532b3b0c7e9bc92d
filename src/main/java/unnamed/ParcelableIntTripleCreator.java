package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableIntTripleCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int t = ParcelReader.validateObjectHeader(parcel);
        int p3 = 0;
        int p4 = 0;
        int p5 = 0;
        while (parcel.dataPosition() < t) {
            final int j = parcel.readInt();
            // The low 16 bits of the header hold the field id.
            final char c = (char)j;
            if (c != '\u0002') {
                if (c != '\u0003') {
                    if (c != '\u0004') {
                        ParcelReader.skipUnknownField(parcel, j);
                    }
                    else {
                        p5 = ParcelReader.readInt(parcel, j);
                    }
                }
                else {
                    p4 = ParcelReader.readInt(parcel, j);
                }
            }
            else {
                p3 = ParcelReader.readInt(parcel, j);
            }
        }
        ParcelReader.ensureAtEnd(parcel, t);
        return new VideoInfo(p3, p4, p5);
    }
    
    @Override
    public final Object[] newArray(final int n) {
        return new VideoInfo[n];
    }
}
