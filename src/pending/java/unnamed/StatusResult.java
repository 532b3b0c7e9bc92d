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

    public StatusResult() {
        this(2, 0, null);
    }

    public StatusResult(int version, int resultCode, Intent data) {
        this.version = version;
        this.statusCode = resultCode;
        this.data = data;
    }

    @Override
    public final Status getStatus() {
        if (this.statusCode == 0) {
            return Status.e;
        }
        return Status.g;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int beginObjectHeader = KvLog.beginObjectHeader(dest, 20293);
        KvLog.writeHeader(dest, 1, 4);
        dest.writeInt(this.version);
        KvLog.writeHeader(dest, 2, 4);
        dest.writeInt(this.statusCode);
        KvLog.writeParcelable(dest, 3, data, flags);
        KvLog.finishObjectHeader(dest, beginObjectHeader);
    }
}
