package unnamed;

import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.decoder.Version;

/**
 * One Reed-Solomon block of a QR code: how many codewords it holds in all and how many of them
 * are data. TABLE has four rows per version (levels L, M, Q, H); a row is (count, total, data) of
 * its blocks, followed by a second such group where the version has two block sizes.
 */
public final class RsBlock {
    public static final int[][] TABLE = new int[40 * 4][];

    static {
        ErrorCorrectionLevel[] levels = {ErrorCorrectionLevel.L, ErrorCorrectionLevel.M, ErrorCorrectionLevel.Q, ErrorCorrectionLevel.H};
        for (int version = 1; version <= 40; version++) {
            for (int level = 0; level < 4; level++) {
                Version.ECBlocks blocks = Version.getVersionForNumber(version).getECBlocksForLevel(levels[level]);
                Version.ECB[] groups = blocks.getECBlocks();
                int[] row = new int[groups.length * 3];
                for (int g = 0; g < groups.length; g++) {
                    row[g * 3] = groups[g].getCount();
                    row[g * 3 + 1] = groups[g].getDataCodewords() + blocks.getECCodewordsPerBlock();
                    row[g * 3 + 2] = groups[g].getDataCodewords();
                }
                TABLE[(version - 1) * 4 + level] = row;
            }
        }
    }

    public final int totalCount;
    public final int dataCount;

    public RsBlock(int totalCount, int dataCount) {
        this.totalCount = totalCount;
        this.dataCount = dataCount;
    }
}
