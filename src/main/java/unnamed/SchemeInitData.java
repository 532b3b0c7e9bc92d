/*
 * Holds a scheme UUID, an optional license server URL, a MIME type and init data bytes, and moves
 * them across a Parcel. writeToParcel and the Parcel constructor use the same order: the UUID's
 * high then low bits, the URL, the MIME type, then the data. Changing either side alone corrupts
 * reading. Equality compares all four fields, the bytes by content, and hashCode is computed
 * lazily and then cached.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Objects;
import java.util.UUID;

public final class SchemeInitData implements Parcelable {
    public static final Parcelable.Creator<SchemeInitData> CREATOR = new SchemeInitDataCreator();

    public final byte[] data;
    public final String licenseServerUrl;
    public final String mimeType;
    /**
     * Zero means not yet computed, so a hash that comes out as 0 is recomputed on every call.
     */
    public int cachedHashCode;
    public final UUID uuid;

    public SchemeInitData(Parcel parcel) {
        this.uuid = new UUID(parcel.readLong(), parcel.readLong());
        this.licenseServerUrl = parcel.readString();
        String s = parcel.readString();
        int limit = com.google.android.exoplayer2.util.Util.SDK_INT;
        this.mimeType = s;
        // The MIME type read from the Parcel is kept as written, with no normalization.
        this.data = parcel.createByteArray();
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (!(obj instanceof SchemeInitData)) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        SchemeInitData schemeInitData = (SchemeInitData) obj;
        String url = schemeInitData.licenseServerUrl;
        int limit = com.google.android.exoplayer2.util.Util.SDK_INT;
        return Objects.equals(this.licenseServerUrl, url) && Objects.equals(this.mimeType, schemeInitData.mimeType) && Objects.equals(this.uuid, schemeInitData.uuid) && Arrays.equals(this.data, schemeInitData.data);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int i = this.cachedHashCode;
        if (i == 0) {
            int hashCode = this.uuid.hashCode() * 31;
            String str = this.licenseServerUrl;
            // Folds in the uuid, the URL (0 when null), the MIME type and the data, using the
            // factor 31.
            i = Arrays.hashCode(this.data) + PaddingUtils.hashString((hashCode + (str == null ? 0 : str.hashCode())) * 31, 31, this.mimeType);
            this.cachedHashCode = i;
        }
        return i;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        UUID uuid = this.uuid;
        parcel.writeLong(uuid.getMostSignificantBits());
        parcel.writeLong(uuid.getLeastSignificantBits());
        parcel.writeString(this.licenseServerUrl);
        parcel.writeString(this.mimeType);
        parcel.writeByteArray(this.data);
    }

    public SchemeInitData(UUID uuid, String str, byte[] data) {
        // A null uuid fails here with a NullPointerException before any field is set.
        uuid.getClass();
        this.uuid = uuid;
        // This constructor never sets a license URL.
        this.licenseServerUrl = null;
        // The MIME type is stored as returned by MimeTypes.normalizeMimeType.
        this.mimeType = com.google.android.exoplayer2.util.MimeTypes.normalizeMimeType(str);
        this.data = data;
    }
}
