/*
 * Rebuilds an IntentRequest by walking a SafeParcelable object. readHeader gives the end position,
 * and each field header's id picks which local is filled, so fields may arrive in any order. After
 * the loop, the end position is passed to ParcelReader.checkEnd. Only then are the ten values
 * handed to the constructor in its argument order.
 */
package unnamed;

import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

/** Reads an IntentRequest back from the fields that its writeToParcel writes; unknown fields are skipped. */
public final class IntentRequestCreator implements Parcelable.Creator<IntentRequest> {
    @Override
    public final IntentRequest createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        // These are the defaults for fields missing from the parcel: null for references and false
        // for enabled.
        String requestId = null;
        String callingPackage = null;
        String action = null;
        String data = null;
        String type = null;
        String category = null;
        String component = null;
        Intent intent = null;
        IBinder listener = null;
        boolean enabled = false;
        // Every branch must move the read position forward, skipField included, or the loop would
        // never reach end.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id.
            switch ((char) header) {
                // No case handles id 1, so a field 1 that is present goes to the default branch
                // and is skipped.
                case 2:
                    requestId = ParcelReader.readString(parcel, header);
                    break;
                case 3:
                    callingPackage = ParcelReader.readString(parcel, header);
                    break;
                case 4:
                    action = ParcelReader.readString(parcel, header);
                    break;
                case 5:
                    data = ParcelReader.readString(parcel, header);
                    break;
                case 6:
                    type = ParcelReader.readString(parcel, header);
                    break;
                case 7:
                    category = ParcelReader.readString(parcel, header);
                    break;
                case 8:
                    component = ParcelReader.readString(parcel, header);
                    break;
                case 9:
                    // The embedded Intent is rebuilt with the platform's Intent.CREATOR.
                    intent = ParcelReader.readParcelable(parcel, header, Intent.CREATOR);
                    break;
                case 10:
                    listener = ParcelReader.readIBinder(parcel, header);
                    break;
                case 11:
                    enabled = ParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    // Skipping an unknown field still consumes its bytes, so the next readInt
                    // lands on the next field header.
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        ParcelReader.checkEnd(parcel, end);
        return new IntentRequest(requestId, callingPackage, action, data, type, category, component, intent, listener, enabled);
    }

    @Override
    public final IntentRequest[] newArray(int size) {
        // Required by Parcelable.Creator to build typed arrays of this class.
        return new IntentRequest[size];
    }
}
