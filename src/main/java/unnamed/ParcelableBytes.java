/*
 * Parcelable that pairs a tag string with a byte array. writeToParcel writes the tag and then the
 * bytes, and the Parcel constructor reads them back in that same order; CREATOR uses that
 * constructor to rebuild instances.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class ParcelableBytes extends TaggedParcelable {

	public static final Parcelable.Creator<ParcelableBytes> CREATOR =  new Parcelable.Creator<ParcelableBytes>() {
		@Override
		public ParcelableBytes createFromParcel(Parcel in) {
			return new ParcelableBytes(in);
		}

		@Override
		public ParcelableBytes[] newArray(int size) {
			return new ParcelableBytes[size] ;
		}
	};

	public final byte[] data;

	public ParcelableBytes(Parcel in) {
		super(in.readString());
		this.data = in.createByteArray();
	}

	public ParcelableBytes(String tag, byte[] data) {
		super(tag);
		this.data = data;
	}

	@Override
	public final boolean equals(Object object) {
		if(this == object) {
			return true;
		}
		// Requires the exact same class and compares the arrays by content, so two instances with
		// equal tags and equal bytes are equal even when the arrays are different objects.
		if(object != null && ParcelableBytes.class == object.getClass()) {
			ParcelableBytes parcelableBytes = (ParcelableBytes)object;
			return this.tag.equals(parcelableBytes.tag) && Arrays.equals(this.data, parcelableBytes.data);
		}
		return false;
	}

	@Override
	public final int hashCode() {
		// Mixes the tag into seed 527 with multiplier 31 through ListenerIds.combineHash, then
		// adds the array's content hash, so the hash covers the same fields that equals compares.
		int i = ListenerIds.combineHash(527, 31, this.tag);
		return Arrays.hashCode(this.data) + i;
	}

	@Override
	public final void writeToParcel(Parcel out, int flags) {
		out.writeString(this.tag);
		out.writeByteArray(this.data);
	}
}
