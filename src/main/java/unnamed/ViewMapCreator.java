package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

/** Reads a ViewMapParcelable back: the wrapped view (field 1) and its view map (field 2). */
public final class ViewMapCreator implements Parcelable.Creator<ViewMapParcelable> {
    @Override
    public final ViewMapParcelable createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        IBinder view = null;
        IBinder viewMap = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id.
            switch ((char) header) {
                case 1:
                    view = ParcelReader.readIBinder(parcel, header);
                    break;
                case 2:
                    viewMap = ParcelReader.readIBinder(parcel, header);
                    break;
                default:
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        ParcelReader.checkEnd(parcel, end);
        return new ViewMapParcelable(view, viewMap);
    }

    @Override
    public final ViewMapParcelable[] newArray(int size) {
        return new ViewMapParcelable[size];
    }
}
