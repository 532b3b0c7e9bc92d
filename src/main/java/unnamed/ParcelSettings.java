/*
 * Carries twelve settings values (a float, nine ints and two strings) and writes them in the
 * tagged format as fields 2 to 13. ParcelSettingsCreator rebuilds them through CREATOR, and the
 * fields are final and set only by the constructor.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Text and layout settings as a tagged parcel (a scale, numbered values and two names); ParcelSettingsCreator reads them back.
 */
public final class ParcelSettings extends AbstractSafeParcelable {
    /**
     * Must stay in step with writeToParcel, since a changed or removed id no longer matches what
     * this creator reads.
     */
    public static final Parcelable.Creator<ParcelSettings> CREATOR = new ParcelSettingsCreator();
    public final float field2;
    public final int field3;
    public final int field4;
    public final int field5;
    public final int field6;
    public final int field7;
    public final int field8;
    public final int field9;
    public final String field10;
    public final int field11;
    public final int field12;
    public final String field13;

    public ParcelSettings(float field2, int field3, int field4, int field5, int field6, int field7, int field8, int field9, String field10, int field11, int field12, String field13) {
        this.field2 = field2;
        this.field3 = field3;
        this.field4 = field4;
        this.field5 = field5;
        this.field6 = field6;
        this.field7 = field7;
        this.field8 = field8;
        this.field9 = field9;
        this.field10 = field10;
        this.field11 = field11;
        this.field12 = field12;
        this.field13 = field13;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The field ids that ParcelSettingsCreator reads.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // Each name's number is its field id, from field2 at id 2 to field13 at id 13; id 1 is not
        // written.
        SafeParcelWriter.writeFloat(parcel, 2, this.field2);
        SafeParcelWriter.writeInt(parcel, 3, this.field3);
        SafeParcelWriter.writeInt(parcel, 4, this.field4);
        SafeParcelWriter.writeInt(parcel, 5, this.field5);
        SafeParcelWriter.writeInt(parcel, 6, this.field6);
        SafeParcelWriter.writeInt(parcel, 7, this.field7);
        SafeParcelWriter.writeInt(parcel, 8, this.field8);
        SafeParcelWriter.writeInt(parcel, 9, this.field9);
        // With the last argument false, a null string is left out rather than written as a null
        // field, here and at id 13.
        SafeParcelWriter.writeString(parcel, 10, this.field10, false);
        SafeParcelWriter.writeInt(parcel, 11, this.field11);
        SafeParcelWriter.writeInt(parcel, 12, this.field12);
        SafeParcelWriter.writeString(parcel, 13, this.field13, false);
        // Writes the total size back into the header begun above, which lets a reader find where
        // the object ends.
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
