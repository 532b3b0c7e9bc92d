/*
 * Decodes filtered streams by method id. The constructor reads an optional start offset from the
 * filter properties, and the coder always reports itself unencrypted, non-streamable and
 * supported. openDecrypted picks one branch converter class for the method id, seeds its position
 * from the offset and wraps the input in a DecodingInputStream.
 */
package unnamed;

import java.io.InputStream;

public final class BcjDecoder implements DecoderMethod, FilterCoder {
    public final long methodId;
    public final int startOffset;

    public BcjDecoder(long methodId, byte[] properties) throws FilterPropertiesException {
        this.methodId = methodId;
        // Properties must be empty, which gives offset 0, or exactly four bytes; any other length
        // throws FilterPropertiesException.
        if (properties.length == 0) {
            startOffset = 0;
        } else if (properties.length != 4) {
            throw new FilterPropertiesException("Unsupported BCJ filter properties");
        } else {
            int temp = 0;
            // The four bytes are read little-endian: {0x00, 0x10, 0x00, 0x00} gives 4096, and a
            // last byte of 0x80 or more makes the offset negative.
            for (int i = 0; i < 4; i++) {
                temp |= (properties[i] & 0xFF) << (i * 8);
            }
            startOffset = temp;
        }
    }

    @Override
    public int getType() {
        return 5;
    }

    @Override
    public boolean isEncrypted() {
        return false;
    }

    @Override
    public boolean isStreamable() {
        return false;
    }

    @Override
    public boolean isSupported() {
        return true;
    }

    @Override
    public InputStream openDecrypted(InputStream inputStream, ArrayPool arrayPool) {
        ByteTransformer cyclicMemory;
        // Methods 4, 7 and 8 start their converter's position at the offset plus 5, 8 and 4
        // respectively; methods 5, 6 and 9 to 11 start at the offset itself.
        if (this.methodId == 4) {
            BranchConverter4 branchConverter4 = new BranchConverter4();
            branchConverter4.prevMask = 0;
            branchConverter4.position = this.startOffset + 5;
            cyclicMemory = branchConverter4;
        } else if (this.methodId == 5) {
            BranchFixer branchFixer = new BranchFixer();
            branchFixer.position = this.startOffset;
            cyclicMemory = branchFixer;
        } else if (this.methodId == 6) {
            BundleBranchConverter bundleBranchConverter = new BundleBranchConverter();
            bundleBranchConverter.position = this.startOffset;
            cyclicMemory = bundleBranchConverter;
        } else if (this.methodId == 7) {
            BranchConverter7 branchConverter7 = new BranchConverter7();
            branchConverter7.position = this.startOffset + 8;
            cyclicMemory = branchConverter7;
        } else if (this.methodId == 8) {
            BranchConverter8 branchConverter8 = new BranchConverter8();
            branchConverter8.position = this.startOffset + 4;
            cyclicMemory = branchConverter8;
        } else if (this.methodId == 9) {
            BranchConverter branchConverter = new BranchConverter();
            branchConverter.position = this.startOffset;
            cyclicMemory = branchConverter;
        } else if (this.methodId == 10) {
            BranchConverter10 branchConverter10 = new BranchConverter10();
            branchConverter10.position = this.startOffset;
            cyclicMemory = branchConverter10;
        } else if (this.methodId == 11) {
            BranchConverter11 branchConverter11 = new BranchConverter11();
            branchConverter11.position = this.startOffset;
            cyclicMemory = branchConverter11;
        } else {
            // Any other method id passes a null converter to DecodingInputStream.
            cyclicMemory = null;
        }
        return new DecodingInputStream(inputStream, cyclicMemory);
    }
}
