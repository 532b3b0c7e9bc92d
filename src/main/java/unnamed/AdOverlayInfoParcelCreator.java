package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

public final class AdOverlayInfoParcelCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.beginHeader(parcel);

        IntentRequest intentRequest = null;
        IBinder field3Binder = null;
        IBinder field4Binder = null;
        IBinder field5Binder = null;
        IBinder src = null;
        boolean field8Flag = false;
        String field7String = null;
        IBinder field10Binder = null;
        String field9String = null;
        VersionInfo versionInfo = null;
        String field13String = null;
        InterstitialAdParameterParcel settings = null;
        IBinder local = null;
        String field16String = null;
        String field19String = null;
        String field24String = null;
        String field25String = null;
        IBinder field26Binder = null;
        IBinder field27Binder = null;
        IBinder field28Binder = null;
        boolean field29Flag = false;
        long field30Long = 0L;
        int field11Int = 0;
        int field12Int = 0;

        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the low 16 bits of the header hold the field id
            switch ((char) header) {
                case '\u0002':
                    intentRequest = ParcelReader.readParcelable(parcel, header, IntentRequest.CREATOR);
                    break;
                case '\u0003':
                    field3Binder = ParcelReader.readBinder(parcel, header);
                    break;
                case '\u0004':
                    field4Binder = ParcelReader.readBinder(parcel, header);
                    break;
                case '\u0005':
                    field5Binder = ParcelReader.readBinder(parcel, header);
                    break;
                case '\u0006':
                    src = ParcelReader.readBinder(parcel, header);
                    break;
                case '\u0007':
                    field7String = ParcelReader.readString(parcel, header);
                    break;
                case '\b':
                    field8Flag = ParcelReader.readBoolean(parcel, header);
                    break;
                case '\t':
                    field9String = ParcelReader.readString(parcel, header);
                    break;
                case '\n':
                    field10Binder = ParcelReader.readBinder(parcel, header);
                    break;
                case '\u000b':
                    field11Int = ParcelReader.readIntField(parcel, header);
                    break;
                case '\f':
                    field12Int = ParcelReader.readIntField(parcel, header);
                    break;
                case '\r':
                    field13String = ParcelReader.readString(parcel, header);
                    break;
                case '\u000e':
                    versionInfo = ParcelReader.readParcelable(parcel, header, VersionInfo.CREATOR);
                    break;
                case '\u0010':
                    field16String = ParcelReader.readString(parcel, header);
                    break;
                case '\u0011':
                    settings = ParcelReader.readParcelable(parcel, header, InterstitialAdParameterParcel.CREATOR);
                    break;
                case '\u0012':
                    local = ParcelReader.readBinder(parcel, header);
                    break;
                case '\u0013':
                    field19String = ParcelReader.readString(parcel, header);
                    break;
                case '\u0018':
                    field24String = ParcelReader.readString(parcel, header);
                    break;
                case '\u0019':
                    field25String = ParcelReader.readString(parcel, header);
                    break;
                case '\u001a':
                    field26Binder = ParcelReader.readBinder(parcel, header);
                    break;
                case '\u001b':
                    field27Binder = ParcelReader.readBinder(parcel, header);
                    break;
                case '\u001c':
                    field28Binder = ParcelReader.readBinder(parcel, header);
                    break;
                case '\u001d':
                    field29Flag = ParcelReader.readBoolean(parcel, header);
                    break;
                case '\u001e':
                    field30Long = ParcelReader.readLongField(parcel, header);
                    break;
                default:
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }

        ParcelReader.finishHeader(parcel, end);
        return new AdOverlayInfoParcel(intentRequest, field3Binder, field4Binder, field5Binder, src, field7String, field8Flag, field9String, field10Binder, field11Int, field12Int, field13String, versionInfo, field16String, settings, local, field19String, field24String, field25String, field26Binder, field27Binder, field28Binder, field29Flag, field30Long);
    }

    @Override
    public final Object[] newArray(int size) {
        return new AdOverlayInfoParcel[size];
    }
}
