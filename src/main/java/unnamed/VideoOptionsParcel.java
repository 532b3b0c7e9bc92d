package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import android.os.Parcel;
import android.os.Parcelable;

/** The video options of a native ad request: start muted, custom controls, click to expand. */
public final class VideoOptionsParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<VideoOptionsParcel> CREATOR = new FlagsParcelableCreator();
    public final boolean startMuted;
    public final boolean customControlsRequested;
    public final boolean clickToExpandRequested;

    public VideoOptionsParcel(boolean startMuted, boolean customControlsRequested, boolean clickToExpandRequested) {
        this.startMuted = startMuted;
        this.customControlsRequested = customControlsRequested;
        this.clickToExpandRequested = clickToExpandRequested;
    }

    /** A copy of the options that a request's configuration carries. */
    public VideoOptionsParcel(VideoOptionsParcel options) {
        this(options.startMuted, options.customControlsRequested, options.clickToExpandRequested);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Ids 2, 3 and 4, one int-sized boolean each, as FlagsParcelableCreator reads them.
        int start = KvLog.beginObjectHeader(parcel, 20293);
        KvLog.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.startMuted ? 1 : 0);
        KvLog.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.customControlsRequested ? 1 : 0);
        KvLog.writeHeader(parcel, 4, 4);
        parcel.writeInt(this.clickToExpandRequested ? 1 : 0);
        KvLog.finishObjectHeader(parcel, start);
    }
}
