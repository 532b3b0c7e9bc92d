/*
 * Value object for one QR-code square, with equality and hashing over its dark flag, row, column,
 * module size and squareInfo.
 */
package unnamed;

public final class QrSquare {
    /**
     * This is the only mutable field, and changing it alters equals and hashCode, so an instance
     * must not be changed while it is held in a hash-based collection.
     */
    public boolean dark;
    public final int row;
    public final int col;
    public final int moduleSize;
    public final ModuleInfo squareInfo;

    public QrSquare(boolean dark, int row, int col, int moduleSize, ModuleInfo squareInfo) {
        this.dark = dark;
        this.row = row;
        this.col = col;
        this.moduleSize = moduleSize;
        this.squareInfo = squareInfo;
    }

    @Override
    public final int hashCode() {
        // dark contributes 0 or 31 as the starting value, which is mixed with row before col and
        // moduleSize are folded in.
        int darkHash = this.dark ? 1 : 0;
        int hash = HashCodes.mix(this.row, darkHash * 31, 31);
        hash = HashCodes.mix(this.col, hash, 31);
        hash = HashCodes.mix(this.moduleSize, hash, 31);
        return this.squareInfo.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return "QRCodeSquare(dark=" + this.dark + ", row=" + this.row + ", col=" + this.col + ", moduleSize=" + this.moduleSize + ", squareInfo=" + this.squareInfo + ")";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj instanceof QrSquare) {
            QrSquare that = (QrSquare) obj;
            // squareInfo must be non-null here and in hashCode, otherwise a NullPointerException
            // is thrown.
            return this.dark == that.dark && this.row == that.row && this.col == that.col && this.moduleSize == that.moduleSize && this.squareInfo.equals(that.squareInfo);
        }
        return false;
    }
}
