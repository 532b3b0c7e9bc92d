/*
 * Records a decoder's name and capabilities, and works out once, at construction, whether it
 * supports adaptive playback.
 */
package unnamed;

import android.media.MediaCodecInfo;

/** Stores information about adaptive playback support for a decoder. */
public final class CodecAdaptiveInfo {

  public final String codecName;
  public final MediaCodecInfo.CodecCapabilities capabilities;
  public final boolean adaptivePlaybackSupported;

  public CodecAdaptiveInfo(String codecName, MediaCodecInfo.CodecCapabilities capabilities) {
    this.codecName = codecName;
    this.capabilities = capabilities;
    // False when capabilities is null or the SDK is below KitKat; the short-circuit means
    // isFeatureSupported is not called in those cases.
    this.adaptivePlaybackSupported =
        capabilities != null
            && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT
            && capabilities.isFeatureSupported(MediaCodecInfo.CodecCapabilities.FEATURE_AdaptivePlayback);
  }

}
