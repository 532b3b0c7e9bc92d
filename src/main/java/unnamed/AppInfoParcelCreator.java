package unnamed;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class AppInfoParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelUtil.readHeader(parcel);
        Bundle bundle = null;
        VersionInfo config = null;
        ApplicationInfo applicationInfo = null;
        String string4 = null;
        ArrayList<String> stringList = null;
        PackageInfo packageInfo = null;
        String string7 = null;
        String string9 = null;
        AdConfigParcel adConfig = null;
        String string11 = null;
        Bundle bundle14 = null;
        Bundle bundle15 = null;
        boolean flag12 = false;
        boolean flag13 = false;

        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case '\u0001':
                    bundle = ParcelUtil.readBundle(parcel, header);
                    continue;
                case '\u0002':
                    config = ParcelUtil.readParcelable(parcel, header, VersionInfo.CREATOR);
                    continue;
                case '\u0003':
                    applicationInfo = ParcelUtil.readParcelable(parcel, header, ApplicationInfo.CREATOR);
                    continue;
                case '\u0004':
                    string4 = ParcelUtil.readString(parcel, header);
                    continue;
                case '\u0005':
                    stringList = ParcelUtil.readStringList(parcel, header);
                    continue;
                case '\u0006':
                    packageInfo = ParcelUtil.readParcelable(parcel, header, PackageInfo.CREATOR);
                    continue;
                case '\u0007':
                    string7 = ParcelUtil.readString(parcel, header);
                    continue;
                case '\t':
                    string9 = ParcelUtil.readString(parcel, header);
                    continue;
                case '\n':
                    adConfig = ParcelUtil.readParcelable(parcel, header, AdConfigParcel.CREATOR);
                    continue;
                case '\u000b':
                    string11 = ParcelUtil.readString(parcel, header);
                    continue;
                case '\f':
                    flag12 = ParcelUtil.readBoolean(parcel, header);
                    continue;
                case '\r':
                    flag13 = ParcelUtil.readBoolean(parcel, header);
                    continue;
                case '\u000e':
                    bundle14 = ParcelUtil.readBundle(parcel, header);
                    continue;
                case '\u000f':
                    bundle15 = ParcelUtil.readBundle(parcel, header);
                    continue;
                default:
                    ParcelUtil.skipUnknownField(parcel, header);
                    continue;
            }
        }

        ParcelUtil.validateHeader(parcel, end);
        return new LaunchInfo(bundle, config, applicationInfo, string4, stringList, packageInfo, string7, string9, adConfig, string11, flag12, flag13, bundle14, bundle15);
    }

    @Override
    public final Object[] newArray(int size) {
        return new LaunchInfo[size];
    }
}
