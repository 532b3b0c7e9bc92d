package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.MediaError;

import org.json.JSONException;
import org.json.JSONObject;

public final class MediaErrorCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        int end = n34.t(parcel);
        String type = null;
        Integer detailedCode = null;
        String reason = null;
        long requestId = 0L;
        String customData = null;
        while (parcel.dataPosition() < end) {
            final int header = parcel.readInt();
            switch ((char) header) {
                default: {
                    n34.s(parcel, header);
                    break;
                }
                case 6: {
                    customData = n34.f(parcel, header);
                    break;
                }
                case 5: {
                    reason = n34.f(parcel, header);
                    break;
                }
                case 4: {
                    final int r = n34.r(parcel, header);
                    if (r == 0) {
                        detailedCode = null;
                        break;
                    }
                    n34.v(parcel, r);
                    detailedCode = parcel.readInt();
                    break;
                }
                case 3: {
                    requestId = n34.q(parcel, header);
                    break;
                }
                case 2: {
                    type = n34.f(parcel, header);
                    break;
                }
            }
        }
        n34.k(parcel, end);
        JSONObject object;
        if (customData == null) {
            object = null;
        }
        else {
            try {
                object = new JSONObject(customData);
            }
            catch (JSONException ex) {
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
