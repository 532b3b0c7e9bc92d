/*
 * Rebuilds a ResolveAccountResponse from a parcel of header-tagged fields. Each header carries its
 * field id in the low 16 bits, which the char cast extracts.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;

import android.os.Parcel;
import android.os.Parcelable;

public final class DataParcelCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new ResolveAccountResponse[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = ParcelReader.validateObjectHeader(parcel);
        int i = 0;
        ConnectionResult binderInfo = null;
        ResolveAccountRequest resolveAccountRequest = null;
        // Fields may arrive in any order. Ids 1, 2 and 3 fill the int, the ConnectionResult and
        // the ResolveAccountRequest, unknown ids are skipped, and absent fields stay 0 or null.
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = parcel.readInt();
            char c = (char) readHeader;
            if (c == 1) {
                i = ParcelReader.readInt(parcel, readHeader);
            } else if (c == 2) {
                binderInfo = ParcelReader.createParcelable(parcel, readHeader, ConnectionResult.CREATOR);
            } else if (c != 3) {
                ParcelReader.skipUnknownField(parcel, readHeader);
            } else {
                resolveAccountRequest = ParcelReader.createParcelable(parcel, readHeader, ResolveAccountRequest.CREATOR);
            }
        }
        ParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new ResolveAccountResponse(i, binderInfo, resolveAccountRequest);
    }
}
