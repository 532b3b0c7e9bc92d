/*
 * Carries a cast image reference across a Parcel: writeToParcel writes it as a safe parcel,
 * CREATOR rebuilds it, and equality ignores the version.
 */
package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.Locale;

/**
 * An image the cast receiver can load: its URL and pixel size (0 when unknown). Parcelled as a
 * safe parcel with fields 1 version, 2 url, 3 width, 4 height, as UriInfoCreator reads them.
 */
public final class UriInfoData extends AbstractSafeParcelable {
    public static final Parcelable.Creator<UriInfoData> CREATOR = new UriInfoCreator();

    public final int versionCode;
    public final Uri url;
    public final int width;
    public final int height;

    /**
     * Takes its values unchecked, unlike the three-argument constructor.
     */
    public UriInfoData(int versionCode, Uri url, int width, int height) {
        this.versionCode = versionCode;
        this.url = url;
        this.width = width;
        this.height = height;
    }

    /**
     * Sets version 1; zero width or height is allowed, and the checks run only after the fields
     * are set.
     */
    public UriInfoData(Uri url, int width, int height) {
        this(1, url, width, height);
        if (url == null) {
            throw new IllegalArgumentException("url cannot be null");
        }
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("width and height must not be negative");
        }
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The start position lets finishObjectHeader record the object's length, so a reader can
        // skip fields it does not know; a null url leaves field 2 out.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.versionCode);
        SafeParcelWriter.writeParcelable(parcel, 2, this.url, flags, false);
        SafeParcelWriter.writeInt(parcel, 3, this.width);
        SafeParcelWriter.writeInt(parcel, 4, this.height);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UriInfoData)) {
            return false;
        }
        UriInfoData other = (UriInfoData) obj;
        // versionCode is left out, so images with the same url and size are equal whatever their
        // version.
        return width == other.width && height == other.height && java.util.Objects.equals(url, other.url);
    }

    @Override
    public final int hashCode() {
        return java.util.Objects.hash(url, width, height);
    }

    @Override
    public final String toString() {
        // Locale.US keeps the digits ASCII: a 640 by 480 image gives "Image 640x480 " and its url,
        // or "null" without one.
        return String.format(Locale.US, "Image %dx%d %s", width, height, String.valueOf(url));
    }
}
