package unnamed;

import java.util.HashMap;

/**
 * The decoder lists found so far, by codec key (after ExoPlayer's MediaCodecUtil cache): the codec
 * ranking in AeadKeyManager reads it before it ranks a codec.
 */
public final class CodecUtil {
    public static final HashMap decoderCache = new HashMap();

    private CodecUtil() {
    }
}
