/*
 * Writes and rebuilds GetServiceRequest in the SafeParcel layout of Google Play services: an
 * object header, then fields that each carry a numeric id and a size. writeToParcel emits fields
 * by id, and createFromParcel reads tagged fields in any order until the header's end position.
 * Each id must therefore map to the same field and type on both sides.
 */
package unnamed;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class GetServiceRequestCreator implements Parcelable.Creator {

    public static void writeToParcel(GetServiceRequest request, Parcel out, int flags) {
        // Opens the object header with id 20293. The returned position is handed back to
        // finishHeader, so everything written in between belongs to this object.
        int i = KvLog.beginHeader(out, 20293);
        int version = request.version;
        // Each fixed-width int is written as a header with its id and byte size 4, followed by the
        // value.
        KvLog.writeHeader(out, 1, 4);
        out.writeInt(version);
        int callingUid = request.callingUid;
        KvLog.writeHeader(out, 2, 4);
        out.writeInt(callingUid);
        int callingPid = request.callingPid;
        KvLog.writeHeader(out, 3, 4);
        out.writeInt(callingPid);
        KvLog.writeString(out, 4, request.packageName);
        KvLog.writeBinder(out, 5, request.binder);
        // flags passes through to nested Parcelables, and false means a null array writes no field
        // at all.
        SafeParcelWriter.writeTypedArray(out, 6, request.scopes, flags, false);
        SafeParcelWriter.writeBundle(out, 7, request.extras, false);
        KvLog.writeParcelable(out, 8, request.account, flags);
        SafeParcelWriter.writeTypedArray(out, 10, request.features, flags, false);
        SafeParcelWriter.writeTypedArray(out, 11, request.optionalFeatures, flags, false);
        // Booleans travel as 4-byte ints, 1 for true and 0 for false.
        boolean allowCache = request.allowCache;
        KvLog.writeHeader(out, 12, 4);
        out.writeInt(allowCache ? 1 : 0);
        int maxResults = request.maxResults;
        KvLog.writeHeader(out, 13, 4);
        out.writeInt(maxResults);
        boolean verified = request.verified;
        KvLog.writeHeader(out, 14, 4);
        out.writeInt(verified ? 1 : 0);
        KvLog.writeString(out, 15, request.attributionTag);
        KvLog.finishHeader(out, i);
    }

    @Override
    public final Object createFromParcel(Parcel source) {
        // Returns the object's end position, where the loop below stops.
        int validateObjectHeader = ParcelReader.beginReadHeader(source);
        Bundle bundle = new Bundle();
        // These are the values used when a field is absent. They are an empty Bundle,
        // DEFAULT_SCOPES, DEFAULT_FEATURES for both feature arrays, null references, false and 0.
        Scope[] scopeArr = GetServiceRequest.DEFAULT_SCOPES;
        Feature[] featureArr = GetServiceRequest.DEFAULT_FEATURES;
        Feature[] featureArr2 = featureArr;
        IBinder binder = null;
        Account account = null;
        String attributionTag = null;
        String packageName = null;
        boolean allowCache = false;
        boolean verified = false;
        int version = 0;
        int callingUid = 0;
        int maxResults = 0;
        int callingPid = 0;
        while (source.dataPosition() < validateObjectHeader) {
            int readInt = source.readInt();
            // The field id is the low 16 bits of the header int, which the char cast keeps. The
            // cases '\b', '\n', '\f' and '\r' are ids 8, 10, 12 and 13.
            switch ((char) readInt) {
                case 1:
                    version = ParcelReader.readIntValue(source, readInt);
                    break;
                case 2:
                    callingUid = ParcelReader.readIntValue(source, readInt);
                    break;
                case 3:
                    callingPid = ParcelReader.readIntValue(source, readInt);
                    break;
                case 4:
                    packageName = ParcelReader.readStringValue(source, readInt);
                    break;
                case 5:
                    binder = ParcelReader.readBinderValue(source, readInt);
                    break;
                case 6:
                    scopeArr = ParcelReader.readTypedArrayValue(source, readInt, Scope.CREATOR);
                    break;
                case 7:
                    bundle = ParcelReader.readBundleValue(source, readInt);
                    break;
                case '\b':
                    account = ParcelReader.readParcelableValue(source, readInt, Account.CREATOR);
                    break;
                case '\n':
                    featureArr = ParcelReader.readTypedArrayValue(source, readInt, Feature.CREATOR);
                    break;
                case 11:
                    featureArr2 = ParcelReader.readTypedArrayValue(source, readInt, Feature.CREATOR);
                    break;
                case '\f':
                    allowCache = ParcelReader.readBooleanValue(source, readInt);
                    break;
                case '\r':
                    maxResults = ParcelReader.readIntValue(source, readInt);
                    break;
                case 14:
                    verified = ParcelReader.readBooleanValue(source, readInt);
                    break;
                case 15:
                    attributionTag = ParcelReader.readStringValue(source, readInt);
                    break;
                default:
                    // An unknown id is skipped by its size so later fields still parse.
                    ParcelReader.skipUnknownField(source, readInt);
                    break;
            }
        }
        ParcelReader.finishReadHeader(source, validateObjectHeader);
        return new GetServiceRequest(version, callingUid, callingPid, packageName, binder, scopeArr, bundle, account, featureArr, featureArr2, allowCache, maxResults, verified, attributionTag);
    }

    @Override
    public final Object[] newArray(int size) {
        return new GetServiceRequest[size];
    }
}
