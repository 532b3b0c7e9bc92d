/*
 * Immutable description of one media track, built by a Builder whose parameter map must contain an
 * "rtpmap" entry. build parses that entry with RtpMap.parse into payload type, encoding name,
 * clock rate and an optional channel count, then copies the map into an ImmutableMap. A
 * ParserException from parsing reaches callers of build as IllegalStateException. Both classes
 * compare by value, and each hashCode folds the fields that its equals compares.
 */
package unnamed;

import java.util.HashMap;
import java.util.regex.Pattern;

public final class RtpMapAttribute {
    public final String mediaType;
    public final int payloadType;
    public final String encodingName;
    public final int clockRate;
    /**
     * Taken from the Builder, where -1 means it was never set.
     */
    public final int channels;

    /**
     * Copy of the Builder's map made at build time, so later changes to the Builder do not reach
     * it.
     */
    public final com.google.common.collect.ImmutableMap<String, String> parameters;

    /**
     * Parsed "rtpmap" value. Its channels can differ from the channels field, which comes from the
     * Builder instead.
     */
    public final RtpMap rtpMap;
    public final String fmtp;
    public final String control;
    public final String bitrate;

    /**
     * Holds the fixed track fields plus mutable optional ones. Each build call copies the
     * parameters as they are at that moment.
     */
    public static final class Builder {
        public final String mediaType;
        public final int payloadType;
        public final String encodingName;
        public final int clockRate;
        public int channels;

        public final HashMap<String, String> parameters;
        public String fmtp;
        public String control;
        public String bitrate;

        public Builder(int payloadType, String mediaType, int clockRate, String encodingName) {
            this.mediaType = mediaType;
            this.payloadType = payloadType;
            this.encodingName = encodingName;
            this.clockRate = clockRate;
            this.parameters = new HashMap<>();
            // -1 marks the channel count as unset until a caller assigns one.
            this.channels = -1;
        }

        /**
         * checkState rejects a map that has no "rtpmap" key. A ParserException from parsing is
         * wrapped in IllegalStateException.
         */
        public final RtpMapAttribute build() {
            HashMap<String, String> hashMap = this.parameters;
            try {
                Assertions.checkState(hashMap.containsKey("rtpmap"));
                String rtpMapValue = hashMap.get("rtpmap");
                int id = ListenerIds.id;
                RtpMap rtpMap = RtpMap.parse(rtpMapValue);
                return new RtpMapAttribute(this, com.google.common.collect.ImmutableMap.copyOf(hashMap), rtpMap);
            } catch (com.google.android.exoplayer2.ParserException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Value form of an rtpmap string: "<payload type> <encoding>/<clock rate>[/<channels>]".
     * channels is -1 when the third field is absent.
     */
    public static final class RtpMap {
        public final int payloadType;
        public final String encodingName;

        public final int clockRate;
        public final int channels;

        public RtpMap(int payloadType, String encodingName, int clockRate, int channels) {
            this.payloadType = payloadType;
            this.encodingName = encodingName;
            this.clockRate = clockRate;
            this.channels = channels;
        }

        /**
         * Splits at the first space, then splits the remainder on "/". Example: "96 H264/90000"
         * gives payload type 96, encoding H264, clock rate 90000 and channels -1; "97
         * opus/48000/2" also sets channels to 2. A non-numeric number raises ParserException,
         * while a missing space or fewer than two fields fails checkArgument instead.
         */
        public static RtpMap parse(String str) throws com.google.android.exoplayer2.ParserException {
            int id = ListenerIds.id;
            String[] parts = str.split(" ", 2);
            Checks.checkArgument(parts.length == 2);
            String payloadTypeText = parts[0];
            Pattern pattern = com.google.android.exoplayer2.source.rtsp.h.a;
            int payloadType;
            try {
                payloadType = Integer.parseInt(payloadTypeText);
            } catch (NumberFormatException e) {
                throw com.google.android.exoplayer2.ParserException.createForMalformedManifest(payloadTypeText, e);
            }
            int channels = -1;
            // Limit -1 keeps trailing empty fields. So "H264/90000/" gives three fields, and its
            // empty channel text then fails parsing.
            String[] fields = parts[1].trim().split("/", -1);
            Checks.checkArgument(fields.length >= 2);
            String clockRateText = fields[1];
            int clockRate;
            try {
                clockRate = Integer.parseInt(clockRateText);
            } catch (NumberFormatException e) {
                throw com.google.android.exoplayer2.ParserException.createForMalformedManifest(clockRateText, e);
            }
            // With four or more fields the channel count is not read and stays -1.
            if (fields.length == 3) {
                String channelsText = fields[2];
                try {
                    channels = Integer.parseInt(channelsText);
                } catch (NumberFormatException e) {
                    throw com.google.android.exoplayer2.ParserException.createForMalformedManifest(channelsText, e);
                }
            }
            return new RtpMap(payloadType, fields[0], clockRate, channels);
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj != null && RtpMap.class == obj.getClass()) {
                RtpMap rtpMap = (RtpMap) obj;
                if (this.payloadType == rtpMap.payloadType && this.encodingName.equals(rtpMap.encodingName) && this.clockRate == rtpMap.clockRate && this.channels == rtpMap.channels) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public final int hashCode() {
            // Combines payload type, encoding name, clock rate and channels in the order equals
            // compares them.
            return (PaddingUtils.hashString((217 + this.payloadType) * 31, 31, this.encodingName) + this.clockRate) * 31 + this.channels;
        }
    }

    /**
     * Always throws a NullPointerException; instances come from the three-argument constructor.
     */
    public RtpMapAttribute() {
        throw null;
    }

    /**
     * Scalar and optional fields come from the builder; the parameter map and parsed rtpMap are
     * passed as separate arguments.
     */
    public RtpMapAttribute(Builder builder, com.google.common.collect.ImmutableMap strM, RtpMap rtpMap) {
        this.mediaType = builder.mediaType;
        this.payloadType = builder.payloadType;
        this.encodingName = builder.encodingName;
        this.clockRate = builder.clockRate;
        this.fmtp = builder.fmtp;
        this.control = builder.control;
        this.channels = builder.channels;
        this.bitrate = builder.bitrate;
        this.parameters = strM;
        this.rtpMap = rtpMap;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && RtpMapAttribute.class == obj.getClass()) {
            RtpMapAttribute trackConfig = (RtpMapAttribute) obj;
            // fmtp, control and bitrate may be null and use a null-safe comparison. The other
            // reference fields are dereferenced directly.
            if (this.mediaType.equals(trackConfig.mediaType) && this.payloadType == trackConfig.payloadType && this.encodingName.equals(trackConfig.encodingName) && this.clockRate == trackConfig.clockRate && this.channels == trackConfig.channels && this.parameters.equals(trackConfig.parameters) && this.rtpMap.equals(trackConfig.rtpMap) && ListenerIds.equalsNullSafe(this.fmtp, trackConfig.fmtp) && ListenerIds.equalsNullSafe(this.control, trackConfig.control) && ListenerIds.equalsNullSafe(this.bitrate, trackConfig.bitrate)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds fields in the same order equals checks them: media type, payload type, encoding,
        // clock rate, channels, parameters, rtpMap, then fmtp, control and bitrate, each null
        // adding 0.
        int hashString = ((PaddingUtils.hashString((PaddingUtils.hashString(217, 31, this.mediaType) + this.payloadType) * 31, 31, this.encodingName) + this.clockRate) * 31 + this.channels) * 31;
        hashString = (this.parameters.hashCode() + hashString) * 31;
        hashString = (this.rtpMap.hashCode() + hashString) * 31;
        int i = 0;
        hashString = (hashString + (this.fmtp == null ? 0 : this.fmtp.hashCode())) * 31;
        hashString = (hashString + (this.control == null ? 0 : this.control.hashCode())) * 31;
        if (this.bitrate != null) {
            i = this.bitrate.hashCode();
        }
        return hashString + i;
    }
}
