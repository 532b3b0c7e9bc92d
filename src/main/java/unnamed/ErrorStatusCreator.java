package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Reads an ErrorStatus back from the fields that its writeToParcel writes; unknown fields are skipped. */
public final class ErrorStatusCreator implements Parcelable.Creator<ErrorStatus> {
    @Override
    public final ErrorStatus createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        String title = null;
        int status = 0;
        String message = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id.
            switch ((char) header) {
                case 2:
                    title = ParcelReader.readString(parcel, header);
                    break;
                case 3:
                    status = ParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    message = ParcelReader.readString(parcel, header);
                    break;
                default:
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        ParcelReader.checkEnd(parcel, end);
        return new ErrorStatus(title, status, message);
    }

    @Override
    public final ErrorStatus[] newArray(int size) {
        return new ErrorStatus[size];
    }
}
