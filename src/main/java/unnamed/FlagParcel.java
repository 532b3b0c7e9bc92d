package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One switch handed across the services' binder; FlagParcelCreator reads it back.
 */
public final class FlagParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<FlagParcel> CREATOR = new FlagParcelCreator();
    public final boolean enabled;

    public FlagParcel(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The field ids that FlagParcelCreator reads.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeBoolean(parcel, 1, this.enabled);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
