/*
 * Parcelable request describing an intent either as a ready Intent or as separate strings, along
 * with a playback listener that travels as a binder. writeToParcel emits each field under a
 * numbered id between a begin and a finish header call.
 */
package unnamed;

import com.google.android.gms.dynamic.IObjectWrapper;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class IntentRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<IntentRequest> CREATOR = new IntentRequestCreator();
    public final String action;
    public final String callingPackage;
    public final String category;
    public final String component;
    public final String data;
    public final boolean enabled;
    public final Intent intent;
    public final PlaybackListener4 listener;
    public final String requestId;
    public final String type;

    /**
     * Both short constructors leave enabled false. This one leaves every string null, and the
     * other leaves the intent null.
     */
    public IntentRequest(Intent intent2, PlaybackListener4 playbackListener4) {
        this(null, null, null, null, null, null, null, intent2, new ObjectWrapper(playbackListener4), false);
    }

    public IntentRequest(String str, String str2, String str3, String str4, String str5, String str6, String str7, PlaybackListener4 playbackListener4) {
        this(str, str2, str3, str4, str5, str6, str7, null, new ObjectWrapper(playbackListener4), false);
    }

    public IntentRequest(String str, String str2, String str3, String str4, String str5, String str6, String str7, Intent intent2, IBinder iBinder, boolean z) {
        this.requestId = str;
        this.callingPackage = str2;
        this.action = str3;
        this.data = str4;
        this.type = str5;
        this.category = str6;
        this.component = str7;
        this.intent = intent2;
        // The listener is carried as an IBinder so it can go into a parcel. Here it is unwrapped
        // back to the listener object through IObjectWrapper.
        this.listener = (PlaybackListener4) ObjectWrapper.unwrap(IObjectWrapper.Stub.asInterface(iBinder));
        this.enabled = z;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // N marks where the object header was written and must be passed to finishObjectHeader
        // once all fields are out.
        int N = KvLog.beginObjectHeader(parcel, 20293);
        KvLog.writeString(parcel, 2, this.requestId);
        KvLog.writeString(parcel, 3, this.callingPackage);
        KvLog.writeString(parcel, 4, this.action);
        KvLog.writeString(parcel, 5, this.data);
        KvLog.writeString(parcel, 6, this.type);
        KvLog.writeString(parcel, 7, this.category);
        KvLog.writeString(parcel, 8, this.component);
        KvLog.writeParcelable(parcel, 9, this.intent, i);
        KvLog.writeIBinder(parcel, 10, new ObjectWrapper(this.listener));
        // The boolean is written by hand: a header for field 11 with a 4-byte length, then 1 or 0
        // as an int.
        KvLog.writeHeader(parcel, 11, 4);
        parcel.writeInt(this.enabled ? 1 : 0);
        KvLog.finishObjectHeader(parcel, N);
    }
}
