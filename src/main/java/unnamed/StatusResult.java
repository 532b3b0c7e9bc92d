/*
 * Carries a result code and an optional Intent as a Play services Result that can be written to a
 * Parcel. getStatus prefers a Status given to the constructor, and otherwise maps code 0 to
 * RESULT_SUCCESS and any other code to RESULT_CANCELED. The no-argument constructor therefore
 * reports success.
 */
package unnamed;

import com.google.android.gms.common.api.Result;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

public final class StatusResult extends AbstractSafeParcelable implements Result {
    public static final Parcelable.Creator<StatusResult> CREATOR = new ResultCreator();
    public final int version;
    public final int statusCode;
    public final Intent data;
    /** The status of a request that failed before any result came; null for a parcelled result. */
    public final Status status;

    public StatusResult() {
        this(2, 0, null);
    }

    public StatusResult(int version, int resultCode, Intent data) {
        this.version = version;
        this.statusCode = resultCode;
        this.data = data;
        this.status = null;
    }

    public StatusResult(Status status) {
        this.version = 2;
        this.statusCode = status.getStatusCode();
        this.data = null;
        this.status = status;
    }

    @Override
    public final Status getStatus() {
        if (this.status != null) {
            return this.status;
        }
        if (this.statusCode == 0) {
            return Status.RESULT_SUCCESS;
        }
        return Status.RESULT_CANCELED;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Writes version, statusCode and data under field ids 1, 2 and 3. The status field is not
        // written, and the ids and order must stay in step with the reader behind CREATOR.
        int beginObjectHeader = KvLog.beginObjectHeader(dest, 20293);
        KvLog.writeHeader(dest, 1, 4);
        dest.writeInt(this.version);
        KvLog.writeHeader(dest, 2, 4);
        dest.writeInt(this.statusCode);
        KvLog.writeParcelable(dest, 3, data, flags);
        KvLog.finishObjectHeader(dest, beginObjectHeader);
    }
}
