/*
 * Describes the device's list of media codecs: how many there are, the info for each index,
 * whether a format or an encoder is supported, and whether loudness control is on.
 */
package unnamed;

import android.media.MediaCodecInfo;

public interface CodecSupport {
    int getCodecCount();
    MediaCodecInfo getCodecInfo(int index);
    boolean isFormatSupported(String mimeType, String name, MediaCodecInfo.CodecCapabilities caps);
    boolean isEncoderSupported(String name, MediaCodecInfo.CodecCapabilities caps);
    boolean isLoudnessEnabled();
}
