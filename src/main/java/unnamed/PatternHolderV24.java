package unnamed;

import android.media.MediaCodec;

/**
 * The encryption pattern (API 24+) of a CryptoInfoHolder's MediaCodec.CryptoInfo: starts as no
 * pattern (0 encrypted, 0 clear blocks).
 */
public final class PatternHolderV24 {
    public final MediaCodec.CryptoInfo cryptoInfo;
    public final MediaCodec.CryptoInfo.Pattern pattern;

    public PatternHolderV24(MediaCodec.CryptoInfo cryptoInfo) {
        this.cryptoInfo = cryptoInfo;
        this.pattern = new MediaCodec.CryptoInfo.Pattern(0, 0);
    }
}
