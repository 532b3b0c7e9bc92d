/*
 * Carries two integer tags through an Android Parcel in a header-framed layout. writeToParcel
 * frames each field with its id, and CREATOR reads fields back by id until the frame's end.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for the ad SDK's internals: the request configuration as a safe parcel (fields 1 and 2: the two tags). */
public final class SettingsParcel extends ConfigUpdate {
    public static final Parcelable.Creator<SettingsParcel> CREATOR = new Parcelable.Creator<SettingsParcel>() {
        @Override
        public SettingsParcel createFromParcel(Parcel parcel) {
            // The returned position marks where this object's data ends, and the loop stops there.
            int end = ParcelReader.readHeader(parcel);
            // Either tag stays -1 when its field is absent from the parcel.
            int childDirected = -1;
            int underAge = -1;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                // Casting to char keeps only the header's low 16 bits, which hold the field id
                // written as 1 or 2.
                switch ((char) header) {
                    case 1:
                        childDirected = ParcelReader.readInt(parcel, header);
                        break;
                    case 2:
                        underAge = ParcelReader.readInt(parcel, header);
                        break;
                    default:
                        // Unknown ids are skipped, so a parcel carrying extra fields still reads.
                        ParcelReader.skipField(parcel, header);
                }
            }
            ParcelReader.assertFinished(parcel, end);
            return new SettingsParcel(childDirected, underAge);
        }

        @Override
        public SettingsParcel[] newArray(int size) {
            return new SettingsParcel[size];
        }
    };

    public SettingsParcel(int tagForChildDirectedTreatment, int tagForUnderAgeOfConsent) {
        super(tagForChildDirectedTreatment, tagForUnderAgeOfConsent);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The returned start position is what finishHeader needs to close the frame.
        int start = KvLog.beginHeader(parcel, 20293);
        KvLog.writeFieldHeader(parcel, 1, 4);
        parcel.writeInt(tagForChildDirectedTreatment);
        KvLog.writeFieldHeader(parcel, 2, 4);
        parcel.writeInt(tagForUnderAgeOfConsent);
        KvLog.finishHeader(parcel, start);
    }
}
