/*
 * Holds the track description that extractors and stream readers produce. A mutable Builder
 * gathers the values, some under a second name, and the constructor settles each pair into one
 * value, fills the mirror fields with that same value and derives the bitrate from the peak or the
 * average. toBuilder and the copying Builder constructor carry a format's settled values back into
 * a builder, which withFormat uses to merge in what a declared format knows. equals and hashCode
 * compare settled values, with the setup data compared byte by byte.
 */
package unnamed;

import com.google.android.exoplayer2.drm.DrmInitData;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * What the extractors know about a track: ids, mime types, codec, video size, audio layout and
 * the codec's setup data. Readers fill a {@link Builder} and build one of these from it. Some
 * readers name a value under a second name (mimeType, codec, flags, channel, extraData); both
 * names hold the same value.
 */
public class ExoFormat {
    /**
     * Marks a number as unknown: numeric builder fields start at it, and frameRate holds it as
     * -1.0f.
     */
    public static final int NO_VALUE = -1;

    public final String id;
    public final String label;
    public final String language;
    public final int selectionFlags;
    /**
     * Mirrors selectionFlags; the builder's flags only matter when its selectionFlags is 0.
     */
    public final int flags;
    public final int roleFlags;
    public final int averageBitrate;
    public final int peakBitrate;
    /**
     * The effective bitrate: either set directly or taken from the peak, then the average, as the
     * constructor decides.
     */
    public final int bitrate;
    public final String codecs;
    /**
     * The same string as codecs.
     */
    public final String codec;
    public final MediaMetadataList metadata;
    public final String containerMimeType;
    public final String sampleMimeType;
    /**
     * The same value as sampleMimeType.
     */
    public final String mimeType;
    public final List<byte[]> initializationData;
    /**
     * The very list held in initializationData, which the constructor makes sure is never null.
     */
    public final List<byte[]> extraData;
    public final DrmInitData drmInitData;
    public final long subsampleOffsetUs;
    public final int width;
    public final int height;
    public final float frameRate;
    public final float pixelWidthHeightRatio;
    public final int maxNumReorderSamples;
    public final int maxSubLayers;
    public final ColorSpec colorInfo;
    public final int channelCount;
    public final int sampleRate;
    public final int pcmEncoding;
    public final int accessibilityChannel;
    /**
     * The same value as accessibilityChannel.
     */
    public final int channel;
    public final int cueReplacementBehavior;

    /** Values a reader sets before it builds the format; unset numbers stay {@link #NO_VALUE}. */
    public static class Builder {
        public String id;
        public String label;
        public String language;
        public int selectionFlags;
        /**
         * Read only when selectionFlags is left at 0.
         */
        public int flags;
        public int roleFlags;
        public int averageBitrate = NO_VALUE;
        public int peakBitrate = NO_VALUE;
        public int bitrate = NO_VALUE;
        public String codecs;
        public MediaMetadataList metadata;
        public String containerMimeType;
        public String sampleMimeType;
        public String mimeType;
        public List<byte[]> initializationData;
        /**
         * Second names for the setup data; the constructor takes the first non-null of
         * initializationData, initData and extraData.
         */
        public List<byte[]> initData;
        public List<byte[]> extraData;
        public DrmInitData drmInitData;
        /**
         * Starts at Long.MAX_VALUE, which the constructor copies unchanged when no reader sets an
         * offset.
         */
        public long subsampleOffsetUs = Long.MAX_VALUE;
        public int width = NO_VALUE;
        public int height = NO_VALUE;
        public float frameRate = NO_VALUE;
        public float pixelWidthHeightRatio = 1.0f;
        /**
         * Consulted only while pixelWidthHeightRatio stays exactly 1.0f.
         */
        public float pixelAspectRatio = 1.0f;
        public int maxNumReorderSamples = NO_VALUE;
        /**
         * Used only when maxNumReorderSamples is left at NO_VALUE.
         */
        public int maxReorderFrames = NO_VALUE;
        public int maxSubLayers = NO_VALUE;
        public ColorSpec colorInfo;
        public int channelCount = NO_VALUE;
        public int sampleRate = NO_VALUE;
        public int pcmEncoding = NO_VALUE;
        public int accessibilityChannel = NO_VALUE;
        /**
         * Used only when accessibilityChannel is left at NO_VALUE.
         */
        public int channel = NO_VALUE;
        public int cueReplacementBehavior = 1;

        public Builder() {
        }

        /** A builder holding every value of {@code format}. */
        public Builder(ExoFormat format) {
            // Only the primary names are filled, so the second names keep their defaults and
            // build() resolves each pair to the copied value; the setup-data list is shared, not
            // copied.
            this.id = format.id;
            this.label = format.label;
            this.language = format.language;
            this.selectionFlags = format.selectionFlags;
            this.roleFlags = format.roleFlags;
            this.averageBitrate = format.averageBitrate;
            this.peakBitrate = format.peakBitrate;
            // This carries the effective bitrate, which the constructor then prefers over the peak
            // and the average; withFormat clears it for that reason.
            this.bitrate = format.bitrate;
            this.codecs = format.codecs;
            this.metadata = format.metadata;
            this.containerMimeType = format.containerMimeType;
            this.sampleMimeType = format.sampleMimeType;
            this.initializationData = format.initializationData;
            this.drmInitData = format.drmInitData;
            this.subsampleOffsetUs = format.subsampleOffsetUs;
            this.width = format.width;
            this.height = format.height;
            this.frameRate = format.frameRate;
            this.pixelWidthHeightRatio = format.pixelWidthHeightRatio;
            this.maxNumReorderSamples = format.maxNumReorderSamples;
            this.maxSubLayers = format.maxSubLayers;
            this.colorInfo = format.colorInfo;
            this.channelCount = format.channelCount;
            this.sampleRate = format.sampleRate;
            this.pcmEncoding = format.pcmEncoding;
            this.accessibilityChannel = format.accessibilityChannel;
            this.cueReplacementBehavior = format.cueReplacementBehavior;
        }

        public Builder setContainerMimeType(String containerMimeType) {
            this.containerMimeType = containerMimeType;
            return this;
        }

        public Builder setSampleMimeType(String sampleMimeType) {
            this.sampleMimeType = sampleMimeType;
            // Clearing the second name means a later null sample type yields null rather than a
            // value set earlier directly through mimeType.
            this.mimeType = null;
            return this;
        }

        /** The sample MIME type, under the name the stream readers call. */
        public Builder setMimeType(String mimeType) {
            return setSampleMimeType(mimeType);
        }

        public Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        /**
         * Each call builds a new format from the builder's current values, so one builder can
         * build several.
         */
        public ExoFormat build() {
            return new ExoFormat(this);
        }
    }

    public ExoFormat(Builder b) {
        this.id = b.id;
        this.label = b.label;
        this.language = b.language;
        // Example: selectionFlags 0 with flags 1 gives 1 in both fields, while any non-zero
        // selectionFlags ignores flags.
        this.selectionFlags = b.selectionFlags != 0 ? b.selectionFlags : b.flags;
        this.flags = this.selectionFlags;
        this.roleFlags = b.roleFlags;
        this.averageBitrate = b.averageBitrate;
        this.peakBitrate = b.peakBitrate;
        // The bitrate is the peak where known, else the average, unless a reader set one itself.
        this.bitrate = b.bitrate != NO_VALUE ? b.bitrate : (b.peakBitrate != NO_VALUE ? b.peakBitrate : b.averageBitrate);
        this.codecs = b.codecs;
        this.codec = b.codecs;
        this.metadata = b.metadata;
        this.containerMimeType = b.containerMimeType;
        // A non-null sampleMimeType wins; mimeType fills in only when it is null.
        this.sampleMimeType = b.sampleMimeType != null ? b.sampleMimeType : b.mimeType;
        this.mimeType = this.sampleMimeType;
        List<byte[]> init = b.initializationData != null ? b.initializationData : (b.initData != null ? b.initData : b.extraData);
        // An absent list becomes an empty one, so equals and the mirror field can rely on a
        // non-null list.
        this.initializationData = init != null ? init : Collections.<byte[]>emptyList();
        this.extraData = this.initializationData;
        this.drmInitData = b.drmInitData;
        this.subsampleOffsetUs = b.subsampleOffsetUs;
        this.width = b.width;
        this.height = b.height;
        this.frameRate = b.frameRate;
        // Example: pixelWidthHeightRatio left at 1.0 with pixelAspectRatio 1.5 gives 1.5, while a
        // ratio of 2.0 set directly ignores the second name.
        this.pixelWidthHeightRatio = b.pixelWidthHeightRatio != 1.0f ? b.pixelWidthHeightRatio : b.pixelAspectRatio;
        this.maxNumReorderSamples = b.maxNumReorderSamples != NO_VALUE ? b.maxNumReorderSamples : b.maxReorderFrames;
        this.maxSubLayers = b.maxSubLayers;
        this.colorInfo = b.colorInfo;
        this.channelCount = b.channelCount;
        this.sampleRate = b.sampleRate;
        this.pcmEncoding = b.pcmEncoding;
        this.accessibilityChannel = b.accessibilityChannel != NO_VALUE ? b.accessibilityChannel : b.channel;
        this.channel = this.accessibilityChannel;
        this.cueReplacementBehavior = b.cueReplacementBehavior;
    }

    public Builder toBuilder() {
        return new Builder(this);
    }

    /**
     * This format completed with what {@code other} (the format a manifest or chunk declares)
     * knows and this one doesn't: id, label, language, flags, bitrate and codecs.
     */
    public ExoFormat withFormat(ExoFormat other) {
        // A format merged with itself is returned as it is, without rebuilding.
        if (this == other) {
            return this;
        }
        Builder b = toBuilder();
        // The id is always replaced, even by null, while the label is replaced only when other has
        // one.
        b.id = other.id;
        if (other.label != null) {
            b.label = other.label;
        }
        // This format's own language, codecs, bitrates and DRM data win; the values from other
        // only fill the gaps.
        if (this.language == null) {
            b.language = other.language;
        }
        // Flags are unioned: a role of 1 here and 4 in other give 5.
        b.selectionFlags = this.selectionFlags | other.selectionFlags;
        b.roleFlags = this.roleFlags | other.roleFlags;
        if (this.averageBitrate == NO_VALUE) {
            b.averageBitrate = other.averageBitrate;
        }
        if (this.peakBitrate == NO_VALUE) {
            b.peakBitrate = other.peakBitrate;
        }
        if (this.codecs == null) {
            b.codecs = other.codecs;
        }
        if (this.drmInitData == null) {
            b.drmInitData = other.drmInitData;
        }
        // Cleared so the constructor derives the bitrate again from the merged peak and average;
        // otherwise the bitrate copied by toBuilder would win. Example: an average of 100000 here
        // and a peak of 200000 in other give a bitrate of 200000, not 100000.
        b.bitrate = NO_VALUE;
        return new ExoFormat(b);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The classes must match exactly, so a subclass instance never equals a plain ExoFormat.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ExoFormat other = (ExoFormat) o;
        // Sizes are checked first so that the loop's get on other stays in range, and entries
        // compare by content, not identity.
        if (this.initializationData.size() != other.initializationData.size()) {
            return false;
        }
        for (int i = 0; i < this.initializationData.size(); i++) {
            if (!Arrays.equals(this.initializationData.get(i), other.initializationData.get(i))) {
                return false;
            }
        }
        // Formats that differ only in bitrate, maxSubLayers or cueReplacementBehavior compare
        // equal; the mirror fields follow their primaries.
        return this.selectionFlags == other.selectionFlags && this.roleFlags == other.roleFlags
                && this.averageBitrate == other.averageBitrate && this.peakBitrate == other.peakBitrate
                && this.subsampleOffsetUs == other.subsampleOffsetUs && this.width == other.width
                && this.height == other.height && Float.compare(this.frameRate, other.frameRate) == 0
                && Float.compare(this.pixelWidthHeightRatio, other.pixelWidthHeightRatio) == 0
                && this.maxNumReorderSamples == other.maxNumReorderSamples && this.channelCount == other.channelCount
                && this.sampleRate == other.sampleRate && this.accessibilityChannel == other.accessibilityChannel
                && this.pcmEncoding == other.pcmEncoding && Objects.equals(this.metadata, other.metadata)
                && Objects.equals(this.id, other.id) && Objects.equals(this.label, other.label)
                && Objects.equals(this.language, other.language) && Objects.equals(this.codecs, other.codecs)
                && Objects.equals(this.containerMimeType, other.containerMimeType)
                && Objects.equals(this.sampleMimeType, other.sampleMimeType)
                && Objects.equals(this.colorInfo, other.colorInfo) && Objects.equals(this.drmInitData, other.drmInitData);
    }

    @Override
    public int hashCode() {
        // Hashes only fields that equals also compares, so equal formats always hash alike.
        return Objects.hash(this.id, this.label, this.language, this.selectionFlags, this.roleFlags, this.averageBitrate,
                this.peakBitrate, this.codecs, this.containerMimeType, this.sampleMimeType, this.width, this.height,
                this.frameRate, this.channelCount, this.sampleRate);
    }

    @Override
    public String toString() {
        // Prints the effective bitrate, and shows unknown numbers as NO_VALUE, that is -1.
        return "Format(" + this.id + ", " + this.label + ", " + this.containerMimeType + ", " + this.sampleMimeType + ", "
                + this.codecs + ", " + this.bitrate + ", " + this.language + ", [" + this.width + ", " + this.height + ", "
                + this.frameRate + "], [" + this.channelCount + ", " + this.sampleRate + "])";
    }
}
