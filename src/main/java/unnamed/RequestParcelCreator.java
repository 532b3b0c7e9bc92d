/*
 * Builds a ParcelableRequest from a parcel by reading tagged fields up to the object's end offset.
 * Fields may arrive in any order, and unknown ids are skipped. A field that never appears keeps
 * its default: null for the string and the request, zero for the two ints.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class RequestParcelCreator implements Parcelable.Creator {
	@Override // android.os.Parcelable.Creator
	public final Object createFromParcel(Parcel parcel) {
		int end = ParcelReader.readObjectHeader(parcel);
		String str = null;
		int i = 0, j = 0;
		ServiceRequest serviceRequest = null;
		while (parcel.dataPosition() < end) {
			int header = parcel.readInt();
			// the low 16 bits of the header hold the field id
			switch ((char) header) {
				case 1:
					str = ParcelReader.readString(parcel, header);
					break;
				case 2:
					i = ParcelReader.readInt(parcel, header);
					break;
				case 3:
					serviceRequest = ParcelReader.readParcelable(parcel, header, ServiceRequest.CREATOR);
					break;
				case 4:
					j = ParcelReader.readInt(parcel, header);
					break;
				default:
					ParcelReader.skip(parcel, header);
					break;
			}
		}
		// Checks the parcel position against the end offset taken from the header.
		ParcelReader.ensureAtEnd(parcel, end);
		return new ParcelableRequest(str, i, serviceRequest, j);
	}

	@Override // android.os.Parcelable.Creator
	public final Object[] newArray(int i) {
		return new ParcelableRequest[i];
	}
}
