/*
 * Holds a file descriptor, three flags and a long, written as a safe parcel whose field ids run
 * from 2 to 6 in constructor order.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

/**
 * The state of a rewarded video ad: its file descriptor, three marks and a time; ParcelableDataCreator reads it back.
 */
public final class RewardedVideoAdState extends AbstractSafeParcelable {
    /**
     * Parcel rebuilds instances through this creator, so its ids must stay in step with
     * writeToParcel's.
     */
    public static final Parcelable.Creator<RewardedVideoAdState> CREATOR = new ParcelableDataCreator();
    public final ParcelFileDescriptor descriptor;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final long longValue;
    public final boolean thirdFlag;

    public RewardedVideoAdState(ParcelFileDescriptor descriptor, boolean firstFlag, boolean secondFlag, long longValue, boolean thirdFlag) {
        this.descriptor = descriptor;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.longValue = longValue;
        this.thirdFlag = thirdFlag;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The field ids that ParcelableDataCreator reads.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // With the final argument false, a null descriptor writes no field at all, not a null
        // marker.
        SafeParcelWriter.writeParcelable(parcel, 2, this.descriptor, flags, false);
        SafeParcelWriter.writeBoolean(parcel, 3, this.firstFlag);
        SafeParcelWriter.writeBoolean(parcel, 4, this.secondFlag);
        SafeParcelWriter.writeLong(parcel, 5, this.longValue);
        SafeParcelWriter.writeBoolean(parcel, 6, this.thirdFlag);
        // Fills in the header's total size so a reader can skip to the object's end.
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
