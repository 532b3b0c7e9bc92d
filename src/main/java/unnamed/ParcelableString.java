/*
 * Carries one String across a Parcel in the SafeParcelable layout, written as field 1 between an
 * object header and its finishing call, with CREATOR as the Parcelable entry point for reading.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A Parcelable wrapper for Strings
 */
public final class ParcelableString extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableString> CREATOR = new StringHolderCreator();
    public final String value;

    public ParcelableString(String str) {
        this.value = str;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The position returned here must be passed to finishObjectHeader after every field has
        // been written.
        int header = KvLog.beginObjectHeader(out, 20293);
        KvLog.writeString(out, 1, this.value);
        KvLog.finishObjectHeader(out, header);
    }
}
