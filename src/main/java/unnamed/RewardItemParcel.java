package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import android.os.Parcel;

/**
 * The reward that an ad response or a mediation callback names: its type (a) and amount (b).
 * ResultDispatcher turns it into the RewardItem that the ad service hands on; RemoteStubProxy sends
 * it across the binder as a tagged parcel.
 */
public final class RewardItemParcel extends AbstractSafeParcelable {
    public final String a;
    public final int b;

    public RewardItemParcel(String type, int amount) {
        this.a = type;
        this.b = amount;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = KvLog.beginObjectHeader(parcel, 20293);
        KvLog.writeString(parcel, 2, this.a);
        KvLog.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.b);
        KvLog.finishObjectHeader(parcel, start);
    }
}
