/*
 * Parcelable carrier for a status code, message and domain, with an optional nested cause of the
 * same type and an optional binder for remote response info. toError turns it into an AdError that
 * carries the cause as one inner AdError. toRecord does the same and also wraps the binder as a
 * ResponseInfo. writeToParcel stores the five fields as numbered SafeParcel fields for the CREATOR
 * to read.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class ResponseInfoParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ResponseInfoParcel> CREATOR = new ResponseInfoParcelCreator();
    public final int code;
    public final String message;
    public final String domain;
    public ResponseInfoParcel cause;
    public IBinder responseInfoBinder;

    public ResponseInfoParcel(int i, String str, String str2, ResponseInfoParcel responseInfoParcel, IBinder iBinder) {
        this.code = i;
        this.message = str;
        this.domain = str2;
        this.cause = responseInfoParcel;
        this.responseInfoBinder = iBinder;
    }

    public final AdError toError() {
        ResponseInfoParcel causeParcel = this.cause;
        AdError errorDetails = null;
        if (causeParcel != null) {
            // Only one level of cause survives, because the inner AdError gets null as its own
            // cause.
            errorDetails = new AdError(causeParcel.code, causeParcel.message, causeParcel.domain, null);
        }
        return new AdError(this.code, this.message, this.domain, errorDetails);
    }

    public final ResponseInfoRecord toRecord() {
        ResponseInfo remoteResponseInfo;
        ResponseInfoParcel causeParcel = this.cause;
        ResponseInfoWrapper responseInfoWrapper = null;
        AdError errorDetails = causeParcel == null ? null : new AdError(causeParcel.code, causeParcel.message, causeParcel.domain, null);
        IBinder iBinder = this.responseInfoBinder;
        if (iBinder == null) {
            remoteResponseInfo = null;
        } else {
            // queryLocalInterface returns the local implementation when the binder lives in this
            // process. Otherwise a ResponseInfoProxy forwards calls across the binder.
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IResponseInfo");
            if (queryLocalInterface instanceof ResponseInfo) {
                remoteResponseInfo = (ResponseInfo) queryLocalInterface;
            } else {
                remoteResponseInfo = new ResponseInfoProxy(iBinder);
            }
        }
        if (remoteResponseInfo != null) {
            responseInfoWrapper = new ResponseInfoWrapper(remoteResponseInfo);
        }
        return new ResponseInfoRecord(this.code, this.message, this.domain, errorDetails, responseInfoWrapper);
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // The position returned here is handed to finishObjectHeader after the last field, so
        // every field must be written between these two calls. Field ids 1 to 5 must match what
        // the creator reads.
        int beginObjectHeader = KvLog.beginObjectHeader(parcel, 20293);
        KvLog.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.code);
        KvLog.writeStringField(parcel, 2, this.message);
        KvLog.writeStringField(parcel, 3, this.domain);
        KvLog.writeParcelableField(parcel, 4, this.cause, i);
        KvLog.writeBinderField(parcel, 5, this.responseInfoBinder);
        KvLog.finishObjectHeader(parcel, beginObjectHeader);
    }
}
