/*
 * An immutable metadata entry that holds a capture frame rate and a temporal layer count, and can
 * travel through an Android Parcel. CREATOR rebuilds instances with the Parcel constructor. That
 * constructor must read the fields in the same order writeToParcel writes them.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class CaptureRateInfo implements com.google.android.exoplayer2.metadata.Metadata.Entry {
    public static final Parcelable.Creator<CaptureRateInfo> CREATOR = new Parcelable.Creator<CaptureRateInfo>() {
        @Override
        public CaptureRateInfo createFromParcel(final Parcel object) {
            return new CaptureRateInfo(object);
        }

        @Override
        public CaptureRateInfo[] newArray(final int n) {
            return new CaptureRateInfo[n];
        }
    };
    public final int temporalLayerCount;
    public final float captureFrameRate;

    public CaptureRateInfo(final int temporalLayerCount, final float captureFrameRate) {
        this.captureFrameRate = captureFrameRate;
        this.temporalLayerCount = temporalLayerCount;
    }

    public CaptureRateInfo(final Parcel parcel) {
        // The float is read first and the int second, matching writeToParcel; reading them in a
        // different order would misread both values.
        this.captureFrameRate = parcel.readFloat();
        this.temporalLayerCount = parcel.readInt();
    }

    @Override
    public final int describeContents() {
        // 0 declares that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        boolean b = false;
        if (o != null) {
            // The classes must match exactly, so a subclass instance never compares equal. Both
            // fields are then compared with exact equality, including the float.
            if (CaptureRateInfo.class != o.getClass()) {
                return false;
            }
            final CaptureRateInfo captureRateInfo = (CaptureRateInfo) o;
            if (this.captureFrameRate != captureRateInfo.captureFrameRate || this.temporalLayerCount != captureRateInfo.temporalLayerCount) {
                b = false;
            } else {
                b = true;
            }
        }
        return b;
    }

    @Override
    public final int hashCode() {
        // 527 is 17 * 31, the usual seed, and the layer count goes in after the multiply by 31.
        // For example, a rate whose Float hash is h and a count of 2 give (h + 527) * 31 + 2.
        return (Float.valueOf(this.captureFrameRate).hashCode() + 527) * 31 + this.temporalLayerCount;
    }

    @Override
    public final String toString() {
        return "smta: captureFrameRate=" + this.captureFrameRate + ", svcTemporalLayerCount=" + this.temporalLayerCount;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        parcel.writeFloat(this.captureFrameRate);
        parcel.writeInt(this.temporalLayerCount);
    }
}
