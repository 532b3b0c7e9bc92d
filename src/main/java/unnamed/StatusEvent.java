/*
 * Carries a status code and a detail text across a Parcel. writeToParcel writes the int and then
 * the string, and CREATOR reads them back in that order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** An error answer of the ad request service's streaming listener: its status code and detail. */
public final class StatusEvent implements Parcelable {
    public static final Parcelable.Creator<StatusEvent> CREATOR = new Parcelable.Creator<StatusEvent>() {
        @Override
        public StatusEvent createFromParcel(Parcel in) {
            // The read order must match writeToParcel's write order; a change to one needs the
            // same change in the other.
            return new StatusEvent(in.readInt(), in.readString());
        }

        @Override
        public StatusEvent[] newArray(int size) {
            return new StatusEvent[size];
        }
    };

    public final int status;
    public final String detail;

    public StatusEvent(int status, String detail) {
        this.status = status;
        this.detail = detail;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(status);
        out.writeString(detail);
    }
}
