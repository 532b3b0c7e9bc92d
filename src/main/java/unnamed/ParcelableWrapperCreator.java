/*
 * Rebuilds a ParcelableWrapper from a parcel written as tagged fields. It reads a version code and
 * an optional AccountSignInRequest up to the end offset from validateHeader, and skips every other
 * field.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableWrapperCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int versionCode = 0;
        AccountSignInRequest signRequest = null;
        int end = ParcelReader.validateHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The cast keeps the low 16 bits of the header as the field id. Id 1 is the version
            // code, id 2 is the sign-in request, and other ids are skipped so they do not stop the
            // read.
            switch ((char) header) {
                case 1:
                    versionCode = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    signRequest = ParcelReader.createParcelable(parcel, header, AccountSignInRequest.CREATOR);
                    break;
                default:
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        // Fields absent from the parcel keep their defaults, 0 and null.
        return new ParcelableWrapper(versionCode, signRequest);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ParcelableWrapper[i];
    }
}
