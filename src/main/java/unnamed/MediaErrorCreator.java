/*
 * Rebuilds a Cast MediaError from a Parcel in the SafeParcelable layout. Fields are read in any
 * order until the object's end position, each selected by the id in its header, and unknown ids
 * are skipped. The custom data field arrives as a JSON string and is parsed before the error is
 * built.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.MediaError;

import org.json.JSONException;
import org.json.JSONObject;

public final class MediaErrorCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        // Gives the end position of this object's payload; the loop reads only up to it and
        // ensureAtEnd checks it afterwards.
        int end = ParcelReader.validateObjectHeader(parcel);
        String type = null;
        Integer detailedCode = null;
        String reason = null;
        // Absent fields keep these defaults: null for the strings and detailed code, 0 for the
        // request id.
        long requestId = 0L;
        String customData = null;
        while (parcel.dataPosition() < end) {
            final int header = parcel.readInt();
            // The cast to char keeps the low 16 bits of the header, which hold the field id; the
            // helpers read the size from the full header.
            switch ((char) header) {
                default: {
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
                }
                case 6: {
                    customData = ParcelReader.createString(parcel, header);
                    break;
                }
                case 5: {
                    reason = ParcelReader.createString(parcel, header);
                    break;
                }
                case 4: {
                    final int r = ParcelReader.readSize(parcel, header);
                    // A zero size marks an integer written as null, so no bytes are read and
                    // detailedCode stays null.
                    if (r == 0) {
                        detailedCode = null;
                        break;
                    }
                    ParcelReader.checkIntSize(parcel, r);
                    detailedCode = parcel.readInt();
                    break;
                }
                case 3: {
                    requestId = ParcelReader.readLong(parcel, header);
                    break;
                }
                case 2: {
                    type = ParcelReader.createString(parcel, header);
                    break;
                }
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        JSONObject object;
        if (customData == null) {
            object = null;
        }
        else {
            try {
                object = new JSONObject(customData);
            }
            catch (JSONException ex) {
                // Malformed JSON custom data becomes null instead of failing the whole read.
                object = null;
            }
        }
        return new MediaError(type, requestId, detailedCode, reason, object);
    }

    @Override
    public final Object[] newArray(final int n) {
        return new MediaError[n];
    }
}
