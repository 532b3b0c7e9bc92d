package unnamed;

import android.media.AudioFormat;
import android.os.Build;

/** Channel masks that depend on the platform version (AudioCodecRenderer's 8-channel output). */
public final class ChannelMaskConstants {
    /** 7.1 surround; before API 23 the platform names it CHANNEL_OUT_7POINT1. */
    @SuppressWarnings("deprecation")
    public static final int CHANNEL_MASK_WIDE = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
            ? AudioFormat.CHANNEL_OUT_7POINT1_SURROUND : AudioFormat.CHANNEL_OUT_7POINT1;

    private ChannelMaskConstants() {
    }
}
