package unnamed;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class AdRequestInfoParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        float floatField20 = 0.0F;
        float floatField34 = 0.0F;
        long longField25 = 0L;
        long longField31 = 0L;
        int intField1 = 0;
        Bundle bundleField2 = null;
        ServiceRequest requestField3 = null;
        AdRequestConfig configField4 = null;
        String stringField5 = null;
        ApplicationInfo appInfo = null;
        PackageInfo packageInfo = null;
        String stringField8 = null;
        String stringField9 = null;
        String stringField10 = null;
        VersionInfo versionField11 = null;
        Bundle bundleField12 = null;
        int intField13 = 0;
        ArrayList<String> listField14 = null;
        Bundle bundleField15 = null;
        boolean flagField16 = false;
        int intField18 = 0;
        int intField19 = 0;
        String stringField21 = null;
        String stringField26 = null;
        ArrayList<String> listField27 = null;
        String stringField28 = null;
        NativeAdOptionsParcel optionsField29 = null;
        ArrayList<String> listField30 = null;
        String stringField33 = null;
        boolean flagField40 = false;
        int intField35 = 0;
        int intField36 = 0;
        boolean flagField37 = false;
        String stringField39 = null;
        String stringField41 = null;
        boolean flagField42 = false;
        int intField43 = 0;
        Bundle bundleField44 = null;
        String stringField45 = null;
        ConsentInfoParcel consentField46 = null;
        boolean flagField47 = false;
        Bundle bundleField48 = null;
        String stringField49 = null;
        String stringField50 = null;
        String stringField51 = null;
        boolean flagField52 = false;
        ArrayList intListField53 = null;
        String stringField54 = null;
        ArrayList<String> listField55 = null;
        int intField56 = 0;
        boolean flagField57 = false;
        boolean flagField58 = false;
        boolean flagField59 = false;
        ArrayList<String> listField60 = null;
        String stringField61 = null;
        ExtraInfoParcel extraField63 = null;
        String stringField64 = null;
        Bundle bundleField65 = null;

        while (parcel.dataPosition() < end) {
            int fieldHeader = parcel.readInt();
            switch ((char) fieldHeader) {
                case '\u0001':
                    intField1 = ParcelReader.readInt(parcel, fieldHeader);
                    break;
                case '\u0002':
                    bundleField2 = ParcelReader.readBundle(parcel, fieldHeader);
                    break;
                case '\u0003':
                    requestField3 = ParcelReader.readParcelable(parcel, fieldHeader, ServiceRequest.CREATOR);
                    break;
                case '\u0004':
                    configField4 = ParcelReader.readParcelable(parcel, fieldHeader, AdRequestConfig.CREATOR);
                    break;
                case '\u0005':
                    stringField5 = ParcelReader.readString(parcel, fieldHeader);
                    break;
                case '\u0006':
                    appInfo = ParcelReader.readParcelable(parcel, fieldHeader, ApplicationInfo.CREATOR);
                    break;
                case '\u0007':
                    packageInfo = ParcelReader.readParcelable(parcel, fieldHeader, PackageInfo.CREATOR);
                    break;
                case '\b':
                    stringField8 = ParcelReader.readString(parcel, fieldHeader);
                    break;
                case '\t':
                    stringField9 = ParcelReader.readString(parcel, fieldHeader);
                    break;
                case '\n':
                    stringField10 = ParcelReader.readString(parcel, fieldHeader);
                    break;
                case '\u000b':
                    versionField11 = ParcelReader.readParcelable(parcel, fieldHeader, VersionInfo.CREATOR);
                    break;
                case '\f':
                    bundleField12 = ParcelReader.readBundle(parcel, fieldHeader);
                    break;
                case '\r':
                    intField13 = ParcelReader.readInt(parcel, fieldHeader);
                    break;
                case '\u000e':
                    listField14 = ParcelReader.readStringList(parcel, fieldHeader);
                    break;
                case '\u000f':
                    bundleField15 = ParcelReader.readBundle(parcel, fieldHeader);
                    break;
                case '\u0010':
                    flagField16 = ParcelReader.readBoolean(parcel, fieldHeader);
                    break;
                case '\u0012':
                    intField18 = ParcelReader.readInt(parcel, fieldHeader);
                    break;
                case '\u0013':
                    intField19 = ParcelReader.readInt(parcel, fieldHeader);
                    break;
                case '\u0014':
                    floatField20 = ParcelReader.readFloat(parcel, fieldHeader);
                    break;
                case '\u0015':
                    stringField21 = ParcelReader.readString(parcel, fieldHeader);
                    break;
                case '\u0019':
                    longField25 = ParcelReader.readLong(parcel, fieldHeader);
                    break;
                case '\u001a':
                    stringField26 = ParcelReader.readString(parcel, fieldHeader);
                    break;
                case '\u001b':
                    listField27 = ParcelReader.readStringList(parcel, fieldHeader);
                    break;
                case '\u001c':
                    stringField28 = ParcelReader.readString(parcel, fieldHeader);
                    break;
                case '\u001d':
                    optionsField29 = ParcelReader.readParcelable(parcel, fieldHeader, NativeAdOptionsParcel.CREATOR);
                    break;
                case '\u001e':
                    listField30 = ParcelReader.readStringList(parcel, fieldHeader);
                    break;
                case '\u001f':
                    longField31 = ParcelReader.readLong(parcel, fieldHeader);
                    break;
                case '!':
                    stringField33 = ParcelReader.readString(parcel, fieldHeader);
                    break;
                case '"':
                    floatField34 = ParcelReader.readFloat(parcel, fieldHeader);
                    break;
                case '#':
                    intField35 = ParcelReader.readInt(parcel, fieldHeader);
                    break;
                case '$':
                    intField36 = ParcelReader.readInt(parcel, fieldHeader);
                    break;
                case '%':
                    flagField37 = ParcelReader.readBoolean(parcel, fieldHeader);
                    break;
                case '\'':
                    stringField39 = ParcelReader.readString(parcel, fieldHeader);
                    break;
                case '(':
                    flagField40 = ParcelReader.readBoolean(parcel, fieldHeader);
                    break;
                case ')':
                    stringField41 = ParcelReader.readString(parcel, fieldHeader);
                    break;
                case '*':
                    flagField42 = ParcelReader.readBoolean(parcel, fieldHeader);
                    break;
                case '+':
                    intField43 = ParcelReader.readInt(parcel, fieldHeader);
                    break;
                case ',':
                    bundleField44 = ParcelReader.readBundle(parcel, fieldHeader);
                    break;
                case '-':
                    stringField45 = ParcelReader.readString(parcel, fieldHeader);
                    break;
                case '.':
                    consentField46 = ParcelReader.readParcelable(parcel, fieldHeader, ConsentInfoParcel.CREATOR);
                    break;
                case '/':
                    flagField47 = ParcelReader.readBoolean(parcel, fieldHeader);
                    break;
                case '0':
                    bundleField48 = ParcelReader.readBundle(parcel, fieldHeader);
                    break;
                case '1':
                    stringField49 = ParcelReader.readString(parcel, fieldHeader);
                    break;
                case '2':
                    stringField50 = ParcelReader.readString(parcel, fieldHeader);
                    break;
                case '3':
                    stringField51 = ParcelReader.readString(parcel, fieldHeader);
                    break;
                case '4':
                    flagField52 = ParcelReader.readBoolean(parcel, fieldHeader);
                    break;
                case '5': {
                    // Length-prefixed list of ints
                    int size = ParcelReader.readSize(parcel, fieldHeader);
                    int start = parcel.dataPosition();
                    if (size == 0) {
                        intListField53 = null;
                        break;
                    }
                    intListField53 = new ArrayList<>();
                    int count = parcel.readInt();
                    for (int index = 0; index < count; index++) {
                        intListField53.add(Integer.valueOf(parcel.readInt()));
                    }
                    parcel.setDataPosition(start + size);
                    break;
                }
                case '6':
                    stringField54 = ParcelReader.readString(parcel, fieldHeader);
                    break;
                case '7':
                    listField55 = ParcelReader.readStringList(parcel, fieldHeader);
                    break;
                case '8':
                    intField56 = ParcelReader.readInt(parcel, fieldHeader);
                    break;
                case '9':
                    flagField57 = ParcelReader.readBoolean(parcel, fieldHeader);
                    break;
                case ':':
                    flagField58 = ParcelReader.readBoolean(parcel, fieldHeader);
                    break;
                case ';':
                    flagField59 = ParcelReader.readBoolean(parcel, fieldHeader);
                    break;
                case '<':
                    listField60 = ParcelReader.readStringList(parcel, fieldHeader);
                    break;
                case '=':
                    stringField61 = ParcelReader.readString(parcel, fieldHeader);
                    break;
                case '?':
                    extraField63 = ParcelReader.readParcelable(parcel, fieldHeader, ExtraInfoParcel.CREATOR);
                    break;
                case '@':
                    stringField64 = ParcelReader.readString(parcel, fieldHeader);
                    break;
                case 'A':
                    bundleField65 = ParcelReader.readBundle(parcel, fieldHeader);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, fieldHeader);
                    break;
            }
        }
        ParcelReader.finishHeader(parcel, end);
        ChannelProgram data = new ChannelProgram(intField1, bundleField2, requestField3, configField4, stringField5,
                appInfo, packageInfo, stringField8, stringField9, stringField10, versionField11, bundleField12,
                intField13, listField14, bundleField15, flagField16, intField18, intField19, floatField20,
                stringField21, longField25, stringField26, listField27, stringField28, optionsField29, listField30,
                longField31, stringField33, floatField34, flagField40, intField35, intField36, flagField37,
                stringField39, stringField41, flagField42, intField43, bundleField44, stringField45, consentField46,
                flagField47, bundleField48, stringField49, stringField50, stringField51, flagField52, intListField53,
                stringField54, listField55, intField56, flagField57, flagField58, flagField59, listField60,
                stringField61, extraField63, stringField64, bundleField65);
        return data;
    }

    @Override
    public final Object[] newArray(int i) {
        return new ChannelProgram[i];
    }
}
