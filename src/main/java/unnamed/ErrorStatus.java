/*
 * Parcelable error record holding a title, a numeric status and a message, written in the
 * SafeParcelable style and rebuilt through CREATOR.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import android.os.Parcel;
import android.os.Parcelable;

public final class ErrorStatus extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ErrorStatus> CREATOR = new ErrorStatusCreator();
    public final String message;
    public final String title;
    public final int status;

    public ErrorStatus(String title, int status, String message) {
        this.title = title;
        this.status = status;
        this.message = message;
    }

    @Override
    public final void writeToParcel (Parcel parcel, int flags) {
        String title = this.title;
        // Fields are tagged 2 for title, 3 for status and 4 for message inside this header. The
        // status header is written by hand before its raw int, and the returned position must
        // reach endObjectHeader after the last field.
        int header = KvLog.beginObjectHeader(parcel, 20293);
        KvLog.writeString(parcel, 2, title);
        KvLog.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.status);
        KvLog.writeString(parcel, 4, this.message);
        KvLog.endObjectHeader(parcel, header);
    }
}
