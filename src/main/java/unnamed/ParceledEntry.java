/*
 * Carries one entry across a binder as a SafeParcelable. The constructor fixes seven final fields,
 * and writeToParcel lays each one out under its own field id between an object header and its
 * finishing length, so a reader can find the fields by id and skip any it does not know.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An entry with its id, name, source, pin, streams and its locked and hidden marks, as a tagged parcel; ParceledEntryCreator reads it back.
 */
public final class ParceledEntry extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParceledEntry> CREATOR = new ParceledEntryCreator();
    public final long id;
    public final String name;
    public final long sourceId;
    public final boolean hasPin;
    public final String[] streams;
    public final boolean isLocked;
    public final boolean isHidden;

    public ParceledEntry(long id, String name, long sourceId, boolean hasPin, String[] streams, boolean isLocked, boolean isHidden) {
        this.id = id;
        this.name = name;
        this.sourceId = sourceId;
        this.hasPin = hasPin;
        this.streams = streams;
        this.isLocked = isLocked;
        this.isHidden = isHidden;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The field ids that ParceledEntryCreator reads.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // Ids run from 2 to 8; nothing is written under id 1.
        SafeParcelWriter.writeLong(parcel, 2, this.id);
        SafeParcelWriter.writeString(parcel, 3, this.name, false);
        SafeParcelWriter.writeLong(parcel, 4, this.sourceId);
        SafeParcelWriter.writeBoolean(parcel, 5, this.hasPin);
        // With writeNull false, a null name or a null streams array writes no field, and a
        // non-null array goes out as its length followed by each string.
        SafeParcelWriter.writeStringArray(parcel, 6, this.streams, false);
        SafeParcelWriter.writeBoolean(parcel, 7, this.isLocked);
        SafeParcelWriter.writeBoolean(parcel, 8, this.isHidden);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
