/*
 * Holds one immutable service request and hands its parcel layout to GetServiceRequestCreator,
 * which both writes and reads it. That keeps the field order in one place. The constructor
 * replaces a null scope array, feature array or extras bundle with an empty one, so readers of
 * those four fields never see null. The account, package name, binder and attribution tag stay as
 * given and may be null.
 */
package unnamed;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A client's request for a service binder: who asks, for which scopes, account and features.
 * GetServiceRequestCreator writes and reads its tagged fields.
 */
public final class GetServiceRequest extends AbstractSafeParcelable {
    /**
     * Android reads a Parcelable back through this static CREATOR field.
     */
    public static final Parcelable.Creator<GetServiceRequest> CREATOR = new GetServiceRequestCreator();
    /** What a request that names no scopes or features carries. */
    public static final Scope[] DEFAULT_SCOPES = new Scope[0];
    /**
     * One zero-length array is shared by both feature fields whenever the caller passes null.
     */
    public static final Feature[] DEFAULT_FEATURES = new Feature[0];

    public final int version;
    public final int callingUid;
    public final int callingPid;
    public final String packageName;
    public final IBinder binder;
    public final Scope[] scopes;
    public final Bundle extras;
    public final Account account;
    public final Feature[] features;
    public final Feature[] optionalFeatures;
    public final boolean allowCache;
    public final int maxResults;
    public final boolean verified;
    public final String attributionTag;

    public GetServiceRequest(int version, int callingUid, int callingPid, String packageName, IBinder binder,
                             Scope[] scopes, Bundle extras, Account account, Feature[] features,
                             Feature[] optionalFeatures, boolean allowCache, int maxResults, boolean verified,
                             String attributionTag) {
        this.version = version;
        this.callingUid = callingUid;
        this.callingPid = callingPid;
        this.packageName = packageName;
        this.binder = binder;
        // Arrays that are passed in are stored as they are, not copied.
        this.scopes = scopes == null ? DEFAULT_SCOPES : scopes;
        // Each null extras gets its own new Bundle rather than a shared one, so no two requests
        // share the same Bundle through this default.
        this.extras = extras == null ? new Bundle() : extras;
        this.account = account;
        this.features = features == null ? DEFAULT_FEATURES : features;
        this.optionalFeatures = optionalFeatures == null ? DEFAULT_FEATURES : optionalFeatures;
        this.allowCache = allowCache;
        this.maxResults = maxResults;
        this.verified = verified;
        this.attributionTag = attributionTag;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Delegates to the creator so that writing and reading follow the same field order.
        GetServiceRequestCreator.writeToParcel(this, parcel, flags);
    }
}
