/*
 * Holds package, application, request and display data for a launch, and writes it to a Parcel in
 * a tagged-field format. Every value is written under a numeric field id, so CREATOR can read the
 * fields back by id. Most fields are final; state and label can be reassigned after construction.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class LaunchInfo extends AbstractSafeParcelable {

    /**
     * Android uses CREATOR to rebuild instances from a Parcel, so the field ids it reads must
     * match those written in writeToParcel.
     */
    public static final Parcelable.Creator<LaunchInfo> CREATOR = new AppInfoParcelCreator();
    public final Bundle extras;
    public final VersionInfo request;
    public final String packageName;
    public final ApplicationInfo applicationInfo;
    public final List items;
    public final PackageInfo packageInfo;
    public final String processName;
    public final String callerPackage;
    public AdConfigParcel state;
    public String label;
    public final boolean enabled;
    public final boolean visible;
    public final Bundle options;
    public final Bundle metadata;
    public LaunchInfo(Bundle bundle,
                      VersionInfo pkgInfo,
                      ApplicationInfo refInfo,
                      String packageName,
                      ArrayList items,
                      PackageInfo info,
                      String processName,
                      String callerPackage,
                      AdConfigParcel state,
                      String label,
                      boolean enabled, boolean visible,
                      Bundle bundle3,
                      Bundle bundle4) {
        this.extras = bundle;
        this.request = pkgInfo;
        this.applicationInfo = refInfo;
        this.packageName = packageName;
        this.items = items;
        this.packageInfo = info;
        this.processName = processName;
        this.callerPackage = callerPackage;
        this.state = state;
        this.label = label;
        this.enabled = enabled;
        this.visible = visible;
        this.options = bundle3;
        this.metadata = bundle4;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // beginObjectHeader reserves the object header and returns its position.
        // finishObjectHeader must receive that position after the last field so the total length
        // can be filled in.
        int header = KvLog.beginObjectHeader(out, 20293);
        KvLog.writeBundle(out, 1, this.extras);
        KvLog.writeParcelable(out, 2, this.request, flags);
        KvLog.writeParcelable(out, 3, this.applicationInfo, flags);
        KvLog.writeString(out, 4, this.packageName);
        KvLog.writeStringList(out, 5, this.items);
        KvLog.writeParcelable(out, 6, this.packageInfo, flags);
        KvLog.writeString(out, 7, this.processName);
        // The ids jump from 7 to 9, so no field 8 is written.
        KvLog.writeString(out, 9, this.callerPackage);
        KvLog.writeParcelable(out, 10, this.state, flags);
        KvLog.writeString(out, 11, this.label);
        // Booleans are written by hand: a header with the field id and length 4, then the value as
        // an int, 1 for true and 0 for false.
        KvLog.writeHeader(out, 12, 4);
        out.writeInt(this.enabled ? 1 : 0);
        KvLog.writeHeader(out, 13, 4);
        out.writeInt(this.visible ? 1 : 0);
        KvLog.writeBundle(out, 14, this.options);
        KvLog.writeBundle(out, 15, this.metadata);
        KvLog.finishObjectHeader(out, header);
    }
}
