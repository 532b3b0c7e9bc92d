/*
 * Value that describes a media track: identity, MIME type, bitrate, video geometry, audio layout,
 * language, init data, selection and role flags, gapless padding, and encryption and DRM data. It
 * can travel through a Parcel. Static factories fill the fields for one kind of track and mark the
 * others with -1, -1.0f or Long.MAX_VALUE, and copy methods rebuild it with a few fields changed.
 * equals compares every field, including init data byte by byte, while hashCode is computed once
 * and cached. The parcel constructor and writeToParcel must keep the same field order.
 */
package unnamed;

import android.media.MediaFormat;
import com.google.android.exoplayer2.drm.DrmInitData;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class TrackFormat implements Parcelable {
    public static final Parcelable.Creator<TrackFormat> CREATOR = (Parcelable.Creator) new Parcelable.Creator<TrackFormat>() {
        @Override // android.os.Parcelable.Creator
        public TrackFormat createFromParcel(Parcel parcel) {
            // Uses the parcel constructor, which reads fields in the order writeToParcel writes
            // them.
            return new TrackFormat(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public TrackFormat[] newArray(int size) {
            return new TrackFormat[size];
        }
    };
    /**
     * Zero means not yet computed. hashCode fills it on first use, so a hash that works out to 0
     * is recomputed on every call.
     */
    public int hashCache;
    public MediaFormat mediaFormat;
    public final String id;
    public final String mimeType;
    public final int bitrate;
    public final int maxInputSize;
    public final long startTimeUs;
    public final int width;
    public final int height;
    public final int rotation;
    public final float frameRate;
    public final int channelCount;
    public final int sampleRate;
    public final String language;
    public final long maxLatencyUs;
    public final List<byte[]> initData;
    public final boolean selected;
    public final int selectionFlags;
    public final int roleFlags;
    public final int pcmEncoding;
    public final int encoderDelay;
    public final int encoderPadding;
    public final byte[] encryptionKey;
    public final int sessionId;
    public final DrmInitData drmInitData;

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding or moving a field in
     * only one of the two shifts every later read.
     */
    public TrackFormat(Parcel parcel) {
        this.id = parcel.readString();
        this.mimeType = parcel.readString();
        this.bitrate = parcel.readInt();
        this.maxInputSize = parcel.readInt();
        this.startTimeUs = parcel.readLong();
        this.width = parcel.readInt();
        this.height = parcel.readInt();
        this.rotation = parcel.readInt();
        this.frameRate = parcel.readFloat();
        this.channelCount = parcel.readInt();
        this.sampleRate = parcel.readInt();
        this.language = parcel.readString();
        this.maxLatencyUs = parcel.readLong();
        // Here initData is always a mutable ArrayList, whereas the main constructor may store the
        // shared empty list.
        this.initData = new ArrayList<>();
        parcel.readList(this.initData, null);
        // The selected flag travels as int 1 or 0.
        this.selected = parcel.readInt() == 1;
        this.selectionFlags = parcel.readInt();
        this.roleFlags = parcel.readInt();
        this.pcmEncoding = parcel.readInt();
        this.encoderDelay = parcel.readInt();
        this.encoderPadding = parcel.readInt();
        // A leading int says whether a key byte array follows; 0 gives null.
        this.encryptionKey = parcel.readInt() != 0 ? parcel.createByteArray() : null;
        this.sessionId = parcel.readInt();
        this.drmInitData = (DrmInitData) parcel.readParcelable(DrmInitData.class.getClassLoader());
    }

    /**
     * Stores its arguments as given. The factories pass -1 for unknown ints, -1.0f for an unknown
     * frame rate and Long.MAX_VALUE for maxLatencyUs.
     */
    public TrackFormat(String id, String mimeType, int bitrate, int maxInputSize, long startTimeUs, int width, int height,
            int rotation, float frameRate, int channelCount, int sampleRate, String language, long maxLatencyUs,
            List<byte[]> initData, boolean selected, int selectionFlags, int roleFlags, int pcmEncoding,
            int encoderDelay, int encoderPadding, byte[] encryptionKey, int sessionId, DrmInitData drmInitData) {
        this.id = id;
        // The MIME type is mandatory.
        if (TextUtils.isEmpty(mimeType)) {
            throw new IllegalArgumentException();
        }
        this.mimeType = mimeType;
        this.bitrate = bitrate;
        this.maxInputSize = maxInputSize;
        this.startTimeUs = startTimeUs;
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.frameRate = frameRate;
        this.channelCount = channelCount;
        this.sampleRate = sampleRate;
        this.language = language;
        this.maxLatencyUs = maxLatencyUs;
        // A null initData becomes the shared empty list, so equals and hashCode never meet null;
        // that list cannot be modified.
        this.initData = initData == null ? Collections.EMPTY_LIST : initData;
        this.selected = selected;
        this.selectionFlags = selectionFlags;
        this.roleFlags = roleFlags;
        this.pcmEncoding = pcmEncoding;
        this.encoderDelay = encoderDelay;
        this.encoderPadding = encoderPadding;
        this.encryptionKey = encryptionKey;
        this.sessionId = sessionId;
        this.drmInitData = drmInitData;
    }

    /**
     * Arguments go to id, mimeType, bitrate, maxInputSize, startTimeUs, channelCount, sampleRate,
     * initData, language and pcmEncoding, in that order. Width, height, rotation and frame rate
     * stay unset, and maxLatencyUs is Long.MAX_VALUE.
     */
    public static TrackFormat createVideoFormat(String str, String str2, int i, int i2, long l, int i3, int i4, List<byte[]> list, String str3, int i5) {
        return new TrackFormat(str, str2, i, i2, l, -1, -1, -1, -1.0f, i3, i4, str3, Long.MAX_VALUE, list, false, -1, -1, i5, -1, -1, null, -1, null);
    }

    /** createVideoFormat under the name DtsReader calls it by: both fill channel count and sample rate (an audio format). */
    public static TrackFormat createAudioFormat(String id, String mimeType, int bitrate, int maxInputSize, long durationUs, int channelCount, int sampleRate, List<byte[]> initData, String language, int pcmEncoding) {
        return createVideoFormat(id, mimeType, bitrate, maxInputSize, durationUs, channelCount, sampleRate, initData, language, pcmEncoding);
    }

    public static TrackFormat createTextFormat(int i, long j, long j2, String str, String str2, String str3) {
        // The argument order differs from the field order: i is bitrate, j is startTimeUs, j2 is
        // maxLatencyUs, then come id, mimeType and language. initData becomes the empty list.
        return new TrackFormat(str, str2, i, -1, j, -1, -1, -1, -1.0f, -1, -1, str3, j2, null, false, -1, -1, -1, -1, -1, null, -1, null);
    }

    public static TrackFormat createCodecFormat(String str, long j, int i, int i2, List list, float f) {
        // Leaves id and language null. i and i2 become width and height, f the frame rate, and j
        // the start time.
        return new TrackFormat(null, str, -1, -1, j, i, i2, -1, f, -1, -1, null, Long.MAX_VALUE, list, false, -1, -1, -1, -1, -1, null, -1, null);
    }

    public static TrackFormat createDrmFormat(final String str, String str2, int i, int i2, long j, int i3, int i4, List<byte[]> list, int i5, float f, byte[] bArr, int i10, DrmInitData drmInitData) {
        // Video-style fields plus rotation from i5, the key bytes, sessionId from i10 and the DRM
        // data; audio fields, language and flags stay unset.
        return new TrackFormat(str, str2, i, i2, j, i3, i4, i5, f, -1, -1, null, Long.MAX_VALUE, list, false, -1, -1, -1, -1, -1, bArr, i10, drmInitData);
    }

    public static final void setOptionalInteger(MediaFormat format, String key, int value) {
        // Skips the -1 marker, so an unset field never reaches the MediaFormat as a value.
        if (value != -1) {
            format.setInteger(key, value);
        }
    }

    public final TrackFormat copyWithoutId() {
        // Keeps only mimeType, startTimeUs, both flag sets, sessionId and drmInitData. id,
        // language, key and init data are dropped, numeric fields reset to -1, and selected
        // becomes true.
        return new TrackFormat((String) null, this.mimeType, -1, -1, this.startTimeUs, -1, -1, -1, -1.0f, -1, -1, (String) null, Long.MAX_VALUE, (List) null, true, this.selectionFlags, this.roleFlags, -1, -1, -1, (byte[]) null, this.sessionId, this.drmInitData);
    }

    public final TrackFormat withGaplessInfo(int i, int i2) {
        // i and i2 become encoderDelay and encoderPadding; every other field, including the same
        // initData list object, carries over.
        return new TrackFormat(this.id, this.mimeType, this.bitrate, this.maxInputSize, this.startTimeUs, this.width, this.height, this.rotation, this.frameRate, this.channelCount, this.sampleRate, this.language, this.maxLatencyUs, this.initData, this.selected, this.selectionFlags, this.roleFlags, this.pcmEncoding, i, i2, this.encryptionKey, this.sessionId, this.drmInitData);
    }

    public final TrackFormat withSelectionFlags(int i, int i2) {
        // i and i2 become selectionFlags and roleFlags; every other field carries over.
        return new TrackFormat(this.id, this.mimeType, this.bitrate, this.maxInputSize, this.startTimeUs, this.width, this.height, this.rotation, this.frameRate, this.channelCount, this.sampleRate, this.language, this.maxLatencyUs, this.initData, this.selected, i, i2, this.pcmEncoding, this.encoderDelay, this.encoderPadding, this.encryptionKey, this.sessionId, this.drmInitData);
    }

    @Override
    public final int describeContents() {
        // No file descriptors or other special objects are written.
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || TrackFormat.class != obj.getClass()) {
            return false;
        }
        TrackFormat other = (TrackFormat) obj;
        List<byte[]> list = this.initData;
        int size = list.size();
        List list2 = other.initData;
        // Compares every field except mediaFormat and hashCache. The list sizes are checked before
        // the loop, so the indexes stay in range. frameRate uses ==, so two NaN rates never match.
        if (this.selected == other.selected && this.bitrate == other.bitrate && this.maxInputSize == other.maxInputSize && this.startTimeUs == other.startTimeUs && this.width == other.width && this.height == other.height && this.rotation == other.rotation && this.frameRate == other.frameRate && this.selectionFlags == other.selectionFlags && this.roleFlags == other.roleFlags && this.channelCount == other.channelCount && this.sampleRate == other.sampleRate && this.pcmEncoding == other.pcmEncoding && this.encoderDelay == other.encoderDelay && this.encoderPadding == other.encoderPadding && this.maxLatencyUs == other.maxLatencyUs && Objects2.equal(this.id, other.id) && Objects2.equal(this.language, other.language) && Objects2.equal(this.mimeType, other.mimeType) && size == list2.size() && Objects2.equal(this.drmInitData, other.drmInitData) && Arrays.equals(this.encryptionKey, other.encryptionKey) && this.sessionId == other.sessionId) {
            for (int i = 0; i < size; i++) {
                if (!Arrays.equals(this.initData.get(i), (byte[]) list2.get(i))) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // i serves as the cache check and, once it is known to be 0, as the index into initData
        // below.
        int i = this.hashCache;
        if (i == 0) {
            String str = this.id;
            // The seed is 527; with a null id the first step gives 527 * 31 = 16337.
            int hashCode = ((str == null ? 0 : str.hashCode()) + 527) * 31;
            String str2 = this.mimeType;
            int partial = ((((((hashCode + (str2 == null ? 0 : str2.hashCode())) * 31 + this.bitrate) * 31 + this.maxInputSize) * 31 + this.width) * 31 + this.height) * 31 + this.rotation) * 31;
            // startTimeUs and maxLatencyUs are cut to their low 32 bits. drmInitData is left out,
            // which only allows more collisions, since equals still checks it.
            int result = ((((((((((Float.floatToRawIntBits(this.frameRate) + partial) * 31 + (int) this.startTimeUs) * 31 + (this.selected ? 1231 : 1237)) * 31 + this.selectionFlags) * 31 + this.roleFlags) * 31 + this.channelCount) * 31 + this.sampleRate) * 31 + this.pcmEncoding) * 31 + this.encoderDelay) * 31 + this.encoderPadding) * 31;
            String str3 = this.language;
            result = (result + (str3 == null ? 0 : str3.hashCode())) * 31 + (int) this.maxLatencyUs;
            while (true) {
                List<byte[]> list = this.initData;
                if (i < list.size()) {
                    result = (result * 31) + Arrays.hashCode(list.get(i));
                    i++;
                } else {
                    // The key array and sessionId are mixed in last, and the result is stored so
                    // later calls return at once.
                    this.hashCache = (Arrays.hashCode(this.encryptionKey) + result * 31) * 31 + this.sessionId;
                    return this.hashCache;
                }
            }
        } else {
            return i;
        }
    }

    @Override
    public final String toString() {
        // The label reads "MediaFormat("; maxLatencyUs, init data, key, sessionId and DRM data are
        // not printed.
        StringBuilder sb = new StringBuilder("MediaFormat(");
        sb.append(this.id);
        sb.append(", ");
        sb.append(this.mimeType);
        sb.append(", ");
        sb.append(this.bitrate);
        sb.append(", ");
        sb.append(this.maxInputSize);
        sb.append(", ");
        sb.append(this.width);
        sb.append(", ");
        sb.append(this.height);
        sb.append(", ");
        sb.append(this.rotation);
        sb.append(", ");
        sb.append(this.frameRate);
        sb.append(", ");
        sb.append(this.channelCount);
        sb.append(", ");
        sb.append(this.sampleRate);
        sb.append(", ");
        sb.append(this.language);
        sb.append(", ");
        sb.append(this.startTimeUs);
        sb.append(", ");
        sb.append(this.selected);
        sb.append(", ");
        sb.append(this.selectionFlags);
        sb.append(", ");
        sb.append(this.roleFlags);
        sb.append(", ");
        sb.append(this.pcmEncoding);
        sb.append(", ");
        sb.append(this.encoderDelay);
        sb.append(", ");
        return sb.append(this.encoderPadding).append(")").toString();
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.id);
        parcel.writeString(this.mimeType);
        parcel.writeInt(this.bitrate);
        parcel.writeInt(this.maxInputSize);
        parcel.writeLong(this.startTimeUs);
        parcel.writeInt(this.width);
        parcel.writeInt(this.height);
        parcel.writeInt(this.rotation);
        parcel.writeFloat(this.frameRate);
        parcel.writeInt(this.channelCount);
        parcel.writeInt(this.sampleRate);
        parcel.writeString(this.language);
        parcel.writeLong(this.maxLatencyUs);
        // Read back by readList in the parcel constructor, one byte array per entry.
        parcel.writeList(this.initData);
        parcel.writeInt(this.selected ? 1 : 0);
        parcel.writeInt(this.selectionFlags);
        parcel.writeInt(this.roleFlags);
        parcel.writeInt(this.pcmEncoding);
        parcel.writeInt(this.encoderDelay);
        parcel.writeInt(this.encoderPadding);
        byte[] bArr = this.encryptionKey;
        // Writes 1 and then the bytes, or 0 alone, matching the flag the parcel constructor reads.
        parcel.writeInt(bArr != null ? 1 : 0);
        if (bArr != null) {
            parcel.writeByteArray(bArr);
        }
        parcel.writeInt(this.sessionId);
        // Written last; the parcel constructor reads it with DrmInitData's class loader.
        parcel.writeParcelable(this.drmInitData, flags);
    }
}
