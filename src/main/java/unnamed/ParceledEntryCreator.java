package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParceledEntryCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(final int size) {
        return new ParceledEntry[size];
    }

    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int beginHeader;
        final Parcel parcel2 = parcel;
        beginHeader = ParcelReader.beginHeader(parcel2);
        long id = 0;
        long sourceId = 0;
        String name = null;
        String[] streams = null;
        boolean hasPin = false;
        boolean isLocked = false;
        boolean isHidden = false;
        while (parcel2.dataPosition() < beginHeader) {
            final int header = parcel2.readInt();
            switch ((char)header) {
                case '\u0002': {
                    id = ParcelReader.readLong(parcel2, header);
                    continue;
                }
                case '\u0003': {
                    name = ParcelReader.readString(parcel2, header);
                    continue;
                }
                case '\u0004': {
                    sourceId = ParcelReader.readLong(parcel2, header);
                    continue;
                }
                case '\u0005': {
                    hasPin = ParcelReader.readBoolean(parcel2, header);
                    continue;
                }
                case '\u0006': {
                    streams = ParcelReader.readStringArray(parcel2, header);
                    continue;
                }
                case '\u0007': {
                    final int n = header;
                    final Parcel parcel3 = parcel2;
                    isLocked = ParcelReader.readBoolean(parcel3, n);
                    continue;
                }
                case '\b': {
                    isHidden = ParcelReader.readBoolean(parcel2, header);
                    continue;
                }
            }
            ParcelReader.skipUnknown(parcel2, header);
        }
        ParcelReader.endHeader(parcel2, beginHeader);
        return new ParceledEntry(id, name, sourceId, hasPin, streams, isLocked, isHidden);
    }
}
