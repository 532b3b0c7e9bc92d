/*
 * Carries a control code and a URL as an ExoPlayer metadata entry that Android can pass in a
 * Parcel. writeToParcel puts the URL first and the control code second, and CREATOR reads them
 * back in that same order, so both sides must change together.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class AitEntry implements com.google.android.exoplayer2.metadata.Metadata.Entry {

    public static final Parcelable.Creator<AitEntry> CREATOR = new Parcelable.Creator() {
        @Override // android.os.Parcelable.Creator
        public AitEntry createFromParcel(Parcel in) {
            String url = in.readString();
            // A null URL in the parcel throws NullPointerException here rather than making an
            // entry with a null url.
            Objects.requireNonNull(url);
            int controlCode = in.readInt();
            return new AitEntry(controlCode, url);
        }

        @Override // android.os.Parcelable.Creator
        public AitEntry[] newArray(int size) {
            return new AitEntry[size];
        }
    };

    public final int controlCode;

    public final String url;

    public AitEntry(int controlCode, String url) {
        this.controlCode = controlCode;
        this.url = url;
    }

    public String toString() {
        return "Ait(controlCode=" + this.controlCode + ",url=" + this.url + ")";
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
        dest.writeInt(this.controlCode);
    }
}
