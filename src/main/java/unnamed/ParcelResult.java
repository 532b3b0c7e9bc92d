/*
 * Carries a service result of thirty-two values: a string list, an int array, a long, a string,
 * twenty-seven ints and a binder. writeToParcel writes them in the tagged format as fields 2 to
 * 33, each under a fixed id, and ResultParcelCreator turns such a parcel back into an instance
 * through CREATOR. The fields are final and set only by the constructor, which takes them in the
 * order of their field ids.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A result of many numbered fields (lists, ids, counters and a binder) as the services hand it over; ResultParcelCreator reads it back.
 */
public final class ParcelResult extends AbstractSafeParcelable {
    /**
     * The Android runtime finds this creator by the name CREATOR when it unparcels this class, so
     * it must read the ids that writeToParcel writes.
     */
    public static final Parcelable.Creator<ParcelResult> CREATOR = new ResultParcelCreator();
    public final List<String> arrayList;
    public final int[] intArray;
    public final long longValue;
    public final String stringValue;
    /**
     * Written as field 6; nothing in this class uses it to select other fields.
     */
    public final int fieldId;
    public final int intVal8;
    public final int intVal7;
    public final int intVal6;
    public final int intVal5;
    public final int intVal4;
    public final int intVal3;
    public final int intVal2;
    public final int intVal;
    public final int intVal9;
    public final int intVal10;
    public final int intVal11;
    public final int intVal12;
    public final int intVal13;
    public final int intVal14;
    public final int intVal15;
    public final int intVal16;
    public final int intVal17;
    public final int intVal18;
    public final int intVal19;
    public final int intVal20;
    public final int intVal21;
    public final int intVal22;
    public final int intVal23;
    public final int intVal24;
    public final int intVal25;
    public final int intVal26;
    public final IBinder binderValue;

    public ParcelResult(List<String> arrayList, int[] intArray, long longValue, String stringValue, int fieldId, int intVal8, int intVal7, int intVal6, int intVal5, int intVal4, int intVal3, int intVal2, int intVal, int intVal9, int intVal10, int intVal11, int intVal12, int intVal13, int intVal14, int intVal15, int intVal16, int intVal17, int intVal18, int intVal19, int intVal20, int intVal21, int intVal22, int intVal23, int intVal24, int intVal25, int intVal26, IBinder binderValue) {
        this.arrayList = arrayList;
        this.intArray = intArray;
        this.longValue = longValue;
        this.stringValue = stringValue;
        this.fieldId = fieldId;
        this.intVal8 = intVal8;
        this.intVal7 = intVal7;
        this.intVal6 = intVal6;
        this.intVal5 = intVal5;
        this.intVal4 = intVal4;
        this.intVal3 = intVal3;
        this.intVal2 = intVal2;
        this.intVal = intVal;
        this.intVal9 = intVal9;
        this.intVal10 = intVal10;
        this.intVal11 = intVal11;
        this.intVal12 = intVal12;
        this.intVal13 = intVal13;
        this.intVal14 = intVal14;
        this.intVal15 = intVal15;
        this.intVal16 = intVal16;
        this.intVal17 = intVal17;
        this.intVal18 = intVal18;
        this.intVal19 = intVal19;
        this.intVal20 = intVal20;
        this.intVal21 = intVal21;
        this.intVal22 = intVal22;
        this.intVal23 = intVal23;
        this.intVal24 = intVal24;
        this.intVal25 = intVal25;
        this.intVal26 = intVal26;
        this.binderValue = binderValue;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The field ids that ResultParcelCreator reads.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // With the last argument false, SafeParcelWriter leaves out a null list, array, string or
        // binder, so no field with that id is written at all.
        SafeParcelWriter.writeStringList(parcel, 2, this.arrayList, false);
        SafeParcelWriter.writeIntArray(parcel, 3, this.intArray, false);
        // A long field takes 8 bytes after its header, unlike the 4 bytes of the int fields.
        SafeParcelWriter.writeLong(parcel, 4, this.longValue);
        SafeParcelWriter.writeString(parcel, 5, this.stringValue, false);
        SafeParcelWriter.writeInt(parcel, 6, this.fieldId);
        // The numbered names run backwards here: intVal8 goes to id 7 and intVal to id 14, so a
        // name's number does not give its id.
        SafeParcelWriter.writeInt(parcel, 7, this.intVal8);
        SafeParcelWriter.writeInt(parcel, 8, this.intVal7);
        SafeParcelWriter.writeInt(parcel, 9, this.intVal6);
        SafeParcelWriter.writeInt(parcel, 10, this.intVal5);
        SafeParcelWriter.writeInt(parcel, 11, this.intVal4);
        SafeParcelWriter.writeInt(parcel, 12, this.intVal3);
        SafeParcelWriter.writeInt(parcel, 13, this.intVal2);
        SafeParcelWriter.writeInt(parcel, 14, this.intVal);
        // From here the names count up again, from intVal9 at id 15 through intVal26 at id 32, so
        // each id is the name's number plus 6.
        SafeParcelWriter.writeInt(parcel, 15, this.intVal9);
        SafeParcelWriter.writeInt(parcel, 16, this.intVal10);
        SafeParcelWriter.writeInt(parcel, 17, this.intVal11);
        SafeParcelWriter.writeInt(parcel, 18, this.intVal12);
        SafeParcelWriter.writeInt(parcel, 19, this.intVal13);
        SafeParcelWriter.writeInt(parcel, 20, this.intVal14);
        SafeParcelWriter.writeInt(parcel, 21, this.intVal15);
        SafeParcelWriter.writeInt(parcel, 22, this.intVal16);
        SafeParcelWriter.writeInt(parcel, 23, this.intVal17);
        SafeParcelWriter.writeInt(parcel, 24, this.intVal18);
        SafeParcelWriter.writeInt(parcel, 25, this.intVal19);
        SafeParcelWriter.writeInt(parcel, 26, this.intVal20);
        SafeParcelWriter.writeInt(parcel, 27, this.intVal21);
        SafeParcelWriter.writeInt(parcel, 28, this.intVal22);
        SafeParcelWriter.writeInt(parcel, 29, this.intVal23);
        SafeParcelWriter.writeInt(parcel, 30, this.intVal24);
        SafeParcelWriter.writeInt(parcel, 31, this.intVal25);
        SafeParcelWriter.writeInt(parcel, 32, this.intVal26);
        // Id 33 is the last field; id 1 is never written, so the fields begin at 2.
        SafeParcelWriter.writeIBinder(parcel, 33, this.binderValue, false);
        // Fills in the object's total size in the header written at start, and readers use it to
        // find the object's end.
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
