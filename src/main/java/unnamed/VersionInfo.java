/*
 * Parcelable version record holding a version string, major and minor numbers, and release and
 * experimental flags, written in the safe-parcel field layout. The shorter constructors build the
 * string from the numbers and fill in defaults, and the class also implements TimeSource.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import android.os.Parcel;
import android.os.Parcelable;

public final class VersionInfo extends AbstractSafeParcelable implements TimeSource {
    public static final Parcelable.Creator<VersionInfo> CREATOR = new VersionInfoCreator();

    public final String versionString;

    public final int major;

    public final int minor;

    public final boolean isRelease;

    public final boolean isExperimental;

    public VersionInfo(
        String versionString,
        int major,
        int minor,
        boolean isRelease,
        boolean isExperimental
    ) {
        this.versionString = versionString;
        this.major = major;
        this.minor = minor;
        this.isRelease = isRelease;
        this.isExperimental = isExperimental;
    }

    public VersionInfo(
        int major,
        int minor,
        int revision,
        boolean isRelease,
        boolean isExperimental
    ) {
        // The string is what TextBuilders.of gives for the prefix, major, a dot, minor and a dot,
        // followed by "0" for a release and "1" otherwise.
        this(TextBuilders.of("afma-sdk-a-v", major, ".", minor, ".").append(isRelease ? "0" : "1").toString(), major, minor, isRelease, isExperimental);
    }

    public VersionInfo(int major, int minor, boolean isRelease) {
        // Revision is passed as 0 and the experimental flag as false.
        this(major, minor, 0, isRelease, false);
    }

    public static VersionInfo current() {
        return new VersionInfo(12451000, 12451000, true);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Fields 2 to 6 follow in order under header 20293. Each int and flag is announced with a
        // length of 4, and flags are written as 1 or 0. The reading side must use the same field
        // numbers.
        int parcelSize = KvLog.beginHeader(parcel, 20293);
        KvLog.writeString(parcel, 2, this.versionString);
        KvLog.writeFieldHeader(parcel, 3, 4);
        parcel.writeInt(this.major);
        KvLog.writeFieldHeader(parcel, 4, 4);
        parcel.writeInt(this.minor);
        KvLog.writeFieldHeader(parcel, 5, 4);
        parcel.writeInt(this.isRelease ? 1 : 0);
        KvLog.writeFieldHeader(parcel, 6, 4);
        parcel.writeInt(this.isExperimental ? 1 : 0);
        KvLog.finishHeader(parcel, parcelSize);
    }

    /**
     * Stand-in for the ad SDK's internals: ProviderFactory5 reads the graph's version as the
     * settings' clock; like TimeSource.NONE it is never available and reads 0.
     */
    @Override
    public boolean isAvailable() {
        return false;
    }

    @Override
    public long getTime(long value) {
        return 0L;
    }
}
