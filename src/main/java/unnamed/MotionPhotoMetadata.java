/*
 * An ExoPlayer metadata entry that holds a motion photo's photo byte range, the photo's
 * presentation time and the video byte range. It can be sent across processes as a Parcelable.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class MotionPhotoMetadata implements com.google.android.exoplayer2.metadata.Metadata.Entry {
	public static final Parcelable.Creator<MotionPhotoMetadata> CREATOR = new Parcelable.Creator<MotionPhotoMetadata>() {
		@Override
		public final MotionPhotoMetadata createFromParcel(final Parcel in) { return new MotionPhotoMetadata(in); }
		@Override
		public final MotionPhotoMetadata[] newArray(final int size) { return new MotionPhotoMetadata[size]; }
	};
	public final long photoStartPosition;
	public final long photoSize;
	public final long photoPresentationTimestampUs;
	public final long videoStartPosition;
	public final long videoSize;

	public MotionPhotoMetadata(final long photoStartPosition, final long photoSize, final long photoPresentationTimestampUs, final long videoStartPosition, final long videoSize) {
		this.photoStartPosition = photoStartPosition;
		this.photoSize = photoSize;
		this.photoPresentationTimestampUs = photoPresentationTimestampUs;
		this.videoStartPosition = videoStartPosition;
		this.videoSize = videoSize;
	}

	@Override
	public final int describeContents() { return 0; }

	@Override
	public final boolean equals(final Object obj) {
		if (this == obj) return true;
		// Uses an exact class match, not instanceof, so only MotionPhotoMetadata instances can be
		// equal.
		if (obj != null && MotionPhotoMetadata.class == obj.getClass()) {
			final MotionPhotoMetadata metadata = (MotionPhotoMetadata)obj;
			return photoStartPosition == metadata.photoStartPosition &&
						   photoSize == metadata.photoSize &&
						   photoPresentationTimestampUs == metadata.photoPresentationTimestampUs &&
						   videoStartPosition == metadata.videoStartPosition &&
						   videoSize == metadata.videoSize;
		}
		return false;
	}

	/**
	 * Each long is folded into an int as x ^ (x >>> 32), starting from 527 (17 * 31) and
	 * multiplying by 31 before each next field. With all fields zero the result is 527 * 31^4 =
	 * 486695567.
	 */
	@Override
	public final int hashCode() { return 31 * (31 * (31 * (31 * ((int)(photoStartPosition ^ photoStartPosition >>> 32) + 527) + (int)(photoSize ^ photoSize >>> 32)) + (int)(photoPresentationTimestampUs ^ photoPresentationTimestampUs >>> 32)) + (int)(videoStartPosition ^ videoStartPosition >>> 32)) + (int)(videoSize ^ videoSize >>> 32); }

	@Override
	public final String toString() { return "Motion photo metadata: photoStartPosition=" + photoStartPosition + ", photoSize=" + photoSize + ", photoPresentationTimestampUs=" + photoPresentationTimestampUs + ", videoStartPosition=" + videoStartPosition + ", videoSize=" + videoSize; }

	public MotionPhotoMetadata(final Parcel in) {
		// Reads the five longs in the same order that writeToParcel writes them. Reordering either
		// side without the other would mix up the fields.
		this(in.readLong(), in.readLong(), in.readLong(), in.readLong(), in.readLong());
	}

	@Override
	public final void writeToParcel(final Parcel parcel, final int flags) {
		parcel.writeLong(photoStartPosition);
		parcel.writeLong(photoSize);
		parcel.writeLong(photoPresentationTimestampUs);
		parcel.writeLong(videoStartPosition);
		parcel.writeLong(videoSize);
	}
}
