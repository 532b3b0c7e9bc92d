package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.MediaInfo;

public final class MediaInfoCreator implements Parcelable.Creator {


    @Override
    public final Object createFromParcel(Parcel parcel) {
        MediaStatusData mediaStatusData;
        int readHeader = ParcelReader.readHeader(parcel);
        double readDouble = 0.0d;
        double readDouble2 = 0.0d;
        double readDouble3 = 0.0d;
        int readInt = 0;
        boolean readBoolean = false;
        long[] jArr = null;
        MediaInfo mediaInfo = null;
        String readString = null;
        while (parcel.dataPosition() < readHeader) {
            int readInt2 = parcel.readInt();
            switch ((char) readInt2) {
                case '\u0002':
                    mediaInfo = (MediaInfo) ParcelReader.readParcelable(parcel, readInt2, MediaInfo.CREATOR);
                    break;
                case '\u0003':
                    readInt = ParcelReader.readInt(parcel, readInt2);
                    break;
                case '\u0004':
                    readBoolean = ParcelReader.readBoolean(parcel, readInt2);
                    break;
                case '\u0005':
                    readDouble = ParcelReader.readDouble(parcel, readInt2);
                    break;
                case '\u0006':
                    readDouble2 = ParcelReader.readDouble(parcel, readInt2);
                    break;
                case '\u0007':
                    readDouble3 = ParcelReader.readDouble(parcel, readInt2);
                    break;
                case '\b':
                    jArr = ParcelReader.readLongArray(parcel, readInt2);
                    break;
                case '\t':
                    readString = ParcelReader.readString(parcel, readInt2);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, readInt2);
                    break;
            }
        }
        ParcelReader.finishHeader(parcel, readHeader);
        mediaStatusData = new MediaStatusData(mediaInfo, readInt, readBoolean, readDouble, readDouble2, readDouble3, jArr, readString);
        return mediaStatusData;
    }

    @Override
    public final Object[] newArray(int n) {
        return new MediaStatusData[n];
    }
}
