package unnamed;

/**
 * A matrix over GF(2), i.e. with entries 0 and 1. Each row is packed into
 * int words.
 */
public final class BitMatrix {

    /**
     * The number of rows of this matrix.
     */
    public int rows;

    /**
     * The number of columns of this matrix.
     */
    public int cols;

    /**
     * The number of integer words per row.
     */
    public int wordsPerRow;

    /**
     * The matrix entries. The first index (0..rows-1) is the rows index, so
     * <tt>matrix[i]</tt> is row i. The ints of a row hold the entries with
     * the least significant bit representing the entry in the leftmost
     * column, the next bit the entry in the second column, and so on.
     */
    public int[][] matrix;


    /**
     * Creates an empty matrix without rows or columns.
     */
    public BitMatrix() {
    }


    /**
     * Creates a new matrix from an encoded matrix.
     *
     * @param encMat the encoded matrix
     * @see #getEncoded()
     */
    public BitMatrix(final byte[] encMat) {
        // check array length
        if (encMat.length < 9) {
            throw new ArithmeticException("given array is not an encoded matrix over GF(2)");
        }

        // decode dimensions
        this.rows = org.bouncycastle.util.Pack.littleEndianToInt(encMat, 0);
        this.cols = org.bouncycastle.util.Pack.littleEndianToInt(encMat, 4);

        // check array length
        int bytesPerRow = (cols + 7) >>> 3;
        if ((rows <= 0) || (bytesPerRow * rows != encMat.length - 8)) {
            throw new ArithmeticException("given array is not an encoded matrix over GF(2)");
        }

        // each row needs cols/32 ints, rounded up
        wordsPerRow = (cols + 31) >>> 5;
        matrix = new int[rows][wordsPerRow];

        // number of completely used ints per row
        int fullBytes = cols >> 5;
        // number of bits in the last, partly used int
        int w = cols & 0x1f;

        int count = 8;
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < fullBytes; j++, count += 4) {
                matrix[i][j] = org.bouncycastle.util.Pack.littleEndianToInt(encMat, count);
            }
            // the remaining bits are stored byte by byte
            for (int j = 0; j < w; j += 8) {
                matrix[i][fullBytes] ^= ((encMat[count++]) & 0xff) << j;
            }
        }
    }


    /**
     * Returns the encoded matrix.
     *
     * @return the encoded matrix
     * @see #BitMatrix(byte[])
     */
    public final byte[] getEncoded() {
        // the number of rows and columns take 2*4 bytes
        byte[] res = new byte[(((cols + 7) >>> 3) * rows) + 8];

        // encode dimensions
        org.bouncycastle.util.Pack.intToLittleEndian(rows, res, 0);
        org.bouncycastle.util.Pack.intToLittleEndian(cols, res, 4);

        // number of completely used ints per row
        int fullBytes = cols >>> 5;
        // number of bits in the last, partly used int
        int w = cols & 0x1f;
        int count = 8;
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < fullBytes; j++, count += 4) {
                org.bouncycastle.util.Pack.intToLittleEndian(matrix[i][j], res, count);
            }
            for (int j = 0; j < w; j += 8) {
                res[count++] = (byte) ((matrix[i][fullBytes] >>> j) & 0xff);
            }
        }
        return res;
    }


    /**
     * Compares this matrix with the specified object and returns <tt>true</tt>
     * if both are the same. In order to be equal both must be matrices over
     * GF(2) of the same size and have the same matrix entries.
     *
     * @param other The object to test for equality.
     * @return <tt>true</tt> if <tt>this</tt> and <tt>other</tt> are equal
     */
    @Override
    public final boolean equals(final Object other) {
        if (!(other instanceof BitMatrix)) return false;
        BitMatrix mat = (BitMatrix) other;
        if ((rows == mat.rows) && (cols == mat.cols) && (wordsPerRow == mat.wordsPerRow)) {
            for (int i = 0; i < rows; i++) {
                if (!java.util.Arrays.equals(matrix[i], mat.matrix[i]))
                    return false;
            }
        } else
            return false;
        return true;
    }

    /**
     * Returns the hash code of this matrix, computed from its dimensions and
     * entries.
     *
     * @return the hash code of this matrix
     */
    @Override
    public final int hashCode() {
        int hash = 31 * rows + cols;
        hash = 31 * hash + wordsPerRow;
        for (int i = 0; i < rows; i++) {
            hash = 31 * hash + ByteArrayUtils.arrayHash(matrix[i]);
        }
        return hash;
    }

    /**
     * Returns the rows of the matrix as bit strings, one row per line, with
     * the leftmost column first.
     *
     * @return The String representation of the matrix.
     */
    @Override
    public final String toString() {
        // number of bits used in the last int of a row
        int r = cols & 0x1f;
        // number of ints printed completely
        int elements = r == 0 ? wordsPerRow : wordsPerRow - 1;

        StringBuffer s = new StringBuffer();
        for (int i = 0; i < rows; i++) {
            s.append(i + ": ");
            for (int j = 0; j < elements; j++) {
                int line = matrix[i][j];
                for (int c = 0; c < 32; c++) {
                    if (((line >>> c) & 1) == 0)
                        s.append('0');
                    else
                        s.append('1');
                }
                s.append(' ');
            }
            // the used bits of the last int
            int line = matrix[i][wordsPerRow - 1];
            for (int c = 0; c < r; c++) {
                if (((line >>> c) & 1) == 0)
                    s.append('0');
                else
                    s.append('1');
            }
            s.append('\n');
        }
        return s.toString();
    }
}
