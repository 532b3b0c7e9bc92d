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
        int header = KvLog.N(out, 20293);
        KvLog.x(out, 1, this.extras);
        KvLog.C(out, 2, this.request, flags);
        KvLog.C(out, 3, this.applicationInfo, flags);
        KvLog.D(out, 4, this.packageName);
        KvLog.F(out, 5, this.items);
        KvLog.C(out, 6, this.packageInfo, flags);
        KvLog.D(out, 7, this.processName);
        KvLog.D(out, 9, this.callerPackage);
        KvLog.C(out, 10, this.state, flags);
        KvLog.D(out, 11, this.label);
        KvLog.K(out, 12, 4);
        out.writeInt(this.enabled ? 1 : 0);
        KvLog.K(out, 13, 4);
        out.writeInt(this.visible ? 1 : 0);
        KvLog.x(out, 14, this.options);
        KvLog.x(out, 15, this.metadata);
        KvLog.P(out, header);
    }
}
