/*
 * Parcelable pairing an int code with a sign-in request.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableWrapper extends AbstractSafeParcelable {
	public static final Parcelable.Creator<ParcelableWrapper> CREATOR = new ParcelableWrapperCreator();
	public final int code;
	public final AccountSignInRequest payload;

	public ParcelableWrapper(int code, AccountSignInRequest signInRequest) {
		this.code = code;
		this.payload = signInRequest;
	}

	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
		// The position returned here must be passed back to finishObjectHeader to close the
		// object. The code is written as field 1 with an explicit size of 4, and the payload as
		// field 2.
		int headerPosition = KvLog.beginObjectHeader(parcel, 20293);
		KvLog.writeHeader(parcel, 1, 4);
		parcel.writeInt(this.code);
		KvLog.writeParcelable(parcel, 2, this.payload, flags);
		KvLog.finishObjectHeader(parcel, headerPosition);
	}
}
