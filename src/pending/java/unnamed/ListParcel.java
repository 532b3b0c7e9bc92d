/*
 * Parcelable carrying an int code and a list, written as one SafeParcelable object: field 1 holds
 * the code, field 2 the list, and sr5 is the CREATOR used to read it back.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class ListParcel extends AbstractSafeParcelable {

    public static final Parcelable.Creator<ListParcel> CREATOR = new sr5();
    public final int code;
    public List items;

    public ListParcel(int code, List items) {
        this.code = code;
        this.items = items;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The position returned here must be passed to finishObjectHeader after every field is
        // written, so that call can complete the object's header.
        int start = KvLog.beginObjectHeader(parcel, 20293);
        int i = this.code;
        KvLog.writeHeader(parcel, 1, 4);
        parcel.writeInt(i);
        k51.H(parcel, 2, this.items);
        KvLog.finishObjectHeader(parcel, start);
    }
}
