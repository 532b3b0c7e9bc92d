package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * A service's reporting settings as it hands them over on connecting: a priority (the cache keeps
 * the one of highest priority), two switches and two values, in parcel fields 1 to 5.
 */
public final class RootTelemetryConfiguration extends AbstractSafeParcelable {
    public static final Parcelable.Creator<RootTelemetryConfiguration> CREATOR = new ParcelCreator();

    public final int priority;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final int firstValue;
    public final int secondValue;

    public RootTelemetryConfiguration(int priority, int firstValue, int secondValue, boolean firstFlag, boolean secondFlag) {
        this.priority = priority;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.priority);
        SafeParcelWriter.writeBoolean(parcel, 2, this.firstFlag);
        SafeParcelWriter.writeBoolean(parcel, 3, this.secondFlag);
        SafeParcelWriter.writeInt(parcel, 4, this.firstValue);
        SafeParcelWriter.writeInt(parcel, 5, this.secondValue);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
