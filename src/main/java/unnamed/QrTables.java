package unnamed;

import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.decoder.Mode;
import com.google.zxing.qrcode.decoder.Version;

/**
 * The QR code tables that QrCodeDialog looks up by version (1-40), taken from ZXing's versions as
 * RsBlock's are: capacityTable[version - 1][level][mode] is how many characters fit (levels L, M,
 * Q, H; modes numeric, alphanumeric, byte), alignmentPositions[version - 1] the row and column
 * centres of the alignment patterns (none for version 1).
 */
public final class QrTables {
    public static final int[][][] capacityTable = new int[40][4][3];
    public static final int[][] alignmentPositions = new int[40][];

    static {
        ErrorCorrectionLevel[] levels = {ErrorCorrectionLevel.L, ErrorCorrectionLevel.M, ErrorCorrectionLevel.Q, ErrorCorrectionLevel.H};
        Mode[] modes = {Mode.NUMERIC, Mode.ALPHANUMERIC, Mode.BYTE};
        for (int number = 1; number <= 40; number++) {
            Version version = Version.getVersionForNumber(number);
            alignmentPositions[number - 1] = version.getAlignmentPatternCenters();
            for (int level = 0; level < 4; level++) {
                Version.ECBlocks blocks = version.getECBlocksForLevel(levels[level]);
                int dataBits = (version.getTotalCodewords() - blocks.getTotalECCodewords()) * 8;
                for (int mode = 0; mode < 3; mode++) {
                    // The mode indicator takes 4 bits, then the character count its version's width.
                    int bits = dataBits - 4 - modes[mode].getCharacterCountBits(version);
                    int characters;
                    if (mode == 0) {
                        // 3 digits in 10 bits; a last 2 in 7, a last 1 in 4.
                        int rest = bits % 10;
                        characters = bits / 10 * 3 + (rest >= 7 ? 2 : rest >= 4 ? 1 : 0);
                    } else if (mode == 1) {
                        // 2 characters in 11 bits; a last 1 in 6.
                        characters = bits / 11 * 2 + (bits % 11 >= 6 ? 1 : 0);
                    } else {
                        characters = bits / 8;
                    }
                    capacityTable[number - 1][level][mode] = characters;
                }
            }
        }
    }

    private QrTables() {
    }
}
