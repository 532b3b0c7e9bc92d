/*
 * Bundles a version's size settings and hash digest with a PointFormat. Version 3 uses 68/32/48
 * with Sha384Digest, and version 5 uses 96/36/64 with BouncyCastle's SHA512Digest. The six
 * constants pair each version with each of the three formats.
 */
package unnamed;

import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.digests.SHA512Digest;

public final class PatternSpec implements Tagged {
    public final Digest encoder;
    public final PointFormat mode;
    public final int baseSize;
    public final int sideMargin;
    public final int bottomMargin;
    public final int totalSize;
    public final int contentSize;

    public static final PatternSpec CLASSIC_V3 = new PatternSpec(3, PointFormat.CLASSIC);
    public static final PatternSpec CIRCUMZENITHAL_V3 = new PatternSpec(3, PointFormat.CIRCUMZENITHAL);
    public static final PatternSpec COMPRESSED_V3 = new PatternSpec(3, PointFormat.COMPRESSED);
    public static final PatternSpec CLASSIC_V5 = new PatternSpec(5, PointFormat.CLASSIC);
    public static final PatternSpec CIRCUMZENITHAL_V5 = new PatternSpec(5, PointFormat.CIRCUMZENITHAL);
    public static final PatternSpec COMPRESSED_V5 = new PatternSpec(5, PointFormat.COMPRESSED);

    public PatternSpec(int version, PointFormat outputFormat) {
        Digest encoder;
        switch (version) {
            case 3:
                this.baseSize = 68;
                this.sideMargin = 32;
                this.bottomMargin = 48;
                encoder = new Sha384Digest();
                break;
            case 5:
                this.baseSize = 96;
                this.sideMargin = 36;
                this.bottomMargin = 64;
                encoder = new SHA512Digest();
                break;
            default:
                // Any other version throws here, either from Preconditions4.fail or from the throw
                // that follows, so no instance is ever built for it.
                Preconditions4.fail("No valid version. Please choose one of the following: 3, 5");
                throw null;
        }
        this.encoder = encoder;
        int baseSize2 = this.baseSize;
        int sideMargin2 = this.sideMargin;
        int bottomMargin2 = this.bottomMargin;
        // Version 3 gives 68+32+48 = 148, and version 5 gives 96+36+64 = 196.
        this.totalSize = baseSize2 + sideMargin2 + bottomMargin2;
        // This sums the margins only, without baseSize: 80 for version 3 and 100 for version 5.
        this.contentSize = sideMargin2 + bottomMargin2;
        this.mode = outputFormat;
    }
}
