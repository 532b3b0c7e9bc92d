/*
 * Holds a public key made of two byte seeds, four matrices and seven cubes of shorts, plus
 * trailing bytes, and converts it to and from bytes. The parameter object's mode picks the layout.
 * In compressed form only two 32-byte seeds are stored, and every matrix and cube is regenerated
 * from them through seeded byte streams and matrix arithmetic. In the other form each component is
 * read from the encoding in a fixed order. getEncoded writes the same layout back, so reading,
 * generating and encoding must keep the component order and the per-cube flags in step. The
 * component-wise constructor clones its seed and passes each array through the BitOps copy
 * helpers.
 */
package unnamed;

public final class EncodedPublicKey extends BaseKeyParams {
    /**
     * Set only on the compressed path, where it holds the first 32 bytes of the encoding. It is
     * null otherwise.
     */
    public final byte[] seedA;
    /**
     * The seed that starts either layout: bytes 32 to 63 in compressed form, bytes 0 to 31
     * otherwise. The component constructor instead stores a clone of its seed argument.
     */
    public final byte[] seedB;
    /**
     * The bytes that follow the last cube in the uncompressed encoding, kept so getEncoded can
     * append them. It is null on the other paths.
     */
    public final byte[] tail;
    /**
     * Shapes as allocated on the uncompressed path: D and F are sideMargin by bottomMargin, E is
     * baseSize by sideMargin, and G is baseSize by bottomMargin.
     */
    public final short[][] matrixD;
    public final short[][] matrixE;
    public final short[][] matrixF;
    public final short[][] matrixG;
    public final short[][][] cubeH;
    public final short[][][] cubeI;
    public final short[][][] cubeJ;
    public final short[][][] cubeK;
    public final short[][][] cubeL;
    public final short[][][] cubeM;
    public final short[][][] cubeN;

    /**
     * seedA and tail stay null, so an instance built this way has neither a first seed nor a tail.
     */
    public EncodedPublicKey(PatternSpec params, byte[] seed, short[][] matrixD, short[][] matrixE, short[][] matrixF, short[][] matrixG, short[][][] cubeH, short[][][] cubeI, short[][][] cubeJ, short[][][] cubeK, short[][][] cubeL, short[][][] cubeM, short[][][] cubeN) {
        super(true, params);
        this.seedA = null;
        this.tail = null;
        this.seedB = (byte[]) seed.clone();
        this.matrixD = BitOps.copyMatrix(matrixD);
        this.matrixE = BitOps.copyMatrix(matrixE);
        this.matrixF = BitOps.copyMatrix(matrixF);
        this.matrixG = BitOps.copyMatrix(matrixG);
        this.cubeH = BitOps.copyCube(cubeH);
        this.cubeI = BitOps.copyCube(cubeI);
        this.cubeJ = BitOps.copyCube(cubeJ);
        this.cubeK = BitOps.copyCube(cubeK);
        this.cubeL = BitOps.copyCube(cubeL);
        this.cubeM = BitOps.copyCube(cubeM);
        this.cubeN = BitOps.copyCube(cubeN);
    }

    public EncodedPublicKey(PatternSpec params, byte[] encoded) {
        super(true, params);
        // The parameters supply the digest that drives the seeded byte streams and the three sizes
        // that shape every component.
        org.bouncycastle.crypto.Digest field = params.encoder;
        int bottomMargin = params.bottomMargin;
        int sideMargin = params.sideMargin;
        int baseSize = params.baseSize;
        // Compressed encodings hold only seedA and seedB, and all matrices and cubes are
        // regenerated below.
        if (params.mode == PointFormat.COMPRESSED) {
            this.seedA = ByteArrayUtils.copyRange(0, encoded, 32);
            this.seedB = ByteArrayUtils.copyRange(32, encoded, 64);
            // Each seed is expanded before it seeds its stream, but the fields keep the raw
            // 32-byte seeds, so getEncoded returns the original 64 bytes.
            byte[] expandedSeedA = ByteArrayUtils.expand(this.seedA);
            byte[] expandedSeedB = ByteArrayUtils.expand(this.seedB);
            SeededByteStream streamB = new SeededByteStream(expandedSeedB, field);
            SeededByteStream streamA = new SeededByteStream(expandedSeedA, field);
            // The four matrices are drawn in the order D, E, G, F from one shared stream.
            // Reordering these calls changes every value drawn after the moved call.
            short[][] baseD = BitOps.randomMatrix(streamB, sideMargin, bottomMargin);
            short[][] baseE = BitOps.randomMatrix(streamB, baseSize, sideMargin);
            short[][] baseG = BitOps.randomMatrix(streamB, baseSize, bottomMargin);
            short[][] baseF = BitOps.randomMatrix(streamB, sideMargin, bottomMargin);
            // productG, which is E times F plus the drawn G, becomes the stored G. D, E and F are
            // stored as drawn.
            short[][] productEF = BitOps.multiply(baseE, baseF);
            short[][] productG = BitOps.add(productEF, baseG);
            // The cubes are drawn from the second stream in order H to N. The flag is true exactly
            // for H, J and M, whose slices are square, and it must match the flag that readCube
            // and encodeCube use for the same cube.
            short[][][] quadH = BitOps.randomCube(streamA, sideMargin, baseSize, baseSize, true);
            short[][][] quadI = BitOps.randomCube(streamA, sideMargin, baseSize, sideMargin, false);
            short[][][] quadJ = BitOps.randomCube(streamA, bottomMargin, baseSize, baseSize, true);
            short[][][] quadK = BitOps.randomCube(streamA, bottomMargin, baseSize, sideMargin, false);
            short[][][] quadL = BitOps.randomCube(streamA, bottomMargin, baseSize, bottomMargin, false);
            short[][][] quadM = BitOps.randomCube(streamA, bottomMargin, sideMargin, sideMargin, true);
            short[][][] quadN = BitOps.randomCube(streamA, bottomMargin, sideMargin, bottomMargin, false);
            short[][][] combinedH = BitOps.combineCubes(baseD, quadJ, quadH);
            short[][][] combinedI = BitOps.combineCubes(baseD, quadK, quadI);
            short[][][] resultH = BitOps.copyCube(combinedH);
            short[][][] resultI = new short[sideMargin][][];

            for (int index = 0; index < sideMargin; ++index) {
                short[][] transposed = BitOps.transpose(combinedH[index]);
                short[][] product = BitOps.multiply(transposed, baseE);
                resultI[index] = BitOps.add(product, combinedI[index]);
            }

            short[][][] resultK = new short[bottomMargin][][];
            short[][][] resultL = new short[bottomMargin][][];
            short[][][] resultM = new short[bottomMargin][][];
            short[][][] resultN = new short[bottomMargin][][];
            // The stored J is a copy of the drawn J. The results derived from J are built slice by
            // slice below.
            short[][][] resultJ = BitOps.copyCube(quadJ);

            // For each slice: K = J^T E + K, and L = J^T G' + K F + L, where G' is productG. M and
            // N are derived from these afterwards.
            for (int index = 0; index < bottomMargin; ++index) {
                short[][] transposedJ = BitOps.transpose(quadJ[index]);
                short[][] productJE = BitOps.multiply(transposedJ, baseE);
                resultK[index] = BitOps.add(productJE, quadK[index]);
                resultL[index] = BitOps.multiply(transposedJ, productG);
                short[][] productKF = BitOps.multiply(quadK[index], baseF);
                short[][] partialL = BitOps.add(resultL[index], productKF);
                resultL[index] = BitOps.add(partialL, quadL[index]);
                short[][] productQuadJE = BitOps.multiply(quadJ[index], baseE);
                short[][] sumJK = BitOps.add(productQuadJE, quadK[index]);
                short[][] invertedE = BitOps.invert(baseE);
                short[][] productInvertedE = BitOps.multiply(invertedE, sumJK);
                // M starts as the inverse of E times (J E + K), plus the drawn M slice, before it
                // is folded.
                resultM[index] = BitOps.add(productInvertedE, quadM[index]);
                int rows = resultM[index].length;
                int columns = resultM[index][0].length;
                // Folding into upper-triangular form needs a square slice. Any other shape logs an
                // error and throws, which ends construction.
                if (rows != columns) {
                    Logger5.error("Computation to upper triangular matrix is not possible!");
                    throw null;
                }

                // Fold the lower triangle onto the upper one
                short[][] upper = new short[resultM[index].length][resultM[index].length];

                // The diagonal is kept, each entry above it becomes the XOR of the two mirrored
                // entries, and the lower triangle stays zero. Example: [[a, b], [c, d]] becomes
                // [[a, b^c], [0, d]].
                for (int row = 0; row < resultM[index].length; ++row) {
                    upper[row][row] = resultM[index][row][row];

                    for (int column = row + 1; column < resultM[index][0].length; ++column) {
                        upper[row][column] = (short) (resultM[index][row][column] ^ resultM[index][column][row]);
                    }
                }

                resultM[index] = upper;
                // N = E^-1 L + K^-1 G' + M^T F + N, using the drawn M slice rather than the folded
                // one.
                resultN[index] = BitOps.multiply(invertedE, resultL[index]);
                short[][] productInvertedKG = BitOps.multiply(BitOps.invert(quadK[index]), productG);
                resultN[index] = BitOps.add(resultN[index], productInvertedKG);
                short[][] productMF = BitOps.multiply(BitOps.transpose(quadM[index]), baseF);
                resultN[index] = BitOps.add(BitOps.add(resultN[index], productMF), quadN[index]);
            }

            // The generated components pass through the component constructor, and only its
            // matrices and cubes are kept. Its cloned expanded seed is discarded, so this.seedB
            // stays the raw seed.
            EncodedPublicKey expanded = new EncodedPublicKey(params, expandedSeedB, baseD, baseE, baseF, productG, resultH, resultI, resultJ, resultK, resultL, resultM, resultN);
            this.tail = null;
            this.matrixD = expanded.matrixD;
            this.matrixE = expanded.matrixE;
            this.matrixF = expanded.matrixF;
            this.matrixG = expanded.matrixG;
            this.cubeH = expanded.cubeH;
            this.cubeI = expanded.cubeI;
            this.cubeJ = expanded.cubeJ;
            this.cubeK = expanded.cubeK;
            this.cubeL = expanded.cubeL;
            this.cubeM = expanded.cubeM;
            this.cubeN = expanded.cubeN;
        } else {
            // Uncompressed: the components are allocated to their shapes and filled from the
            // encoding in the fixed order D, E, G, F, then H to N, the same order getEncoded
            // writes.
            this.matrixD = new short[sideMargin][bottomMargin];
            this.matrixE = new short[baseSize][sideMargin];
            this.matrixG = new short[baseSize][bottomMargin];
            this.matrixF = new short[sideMargin][bottomMargin];
            this.cubeH = new short[sideMargin][baseSize][baseSize];
            this.cubeI = new short[sideMargin][baseSize][sideMargin];
            this.cubeJ = new short[bottomMargin][baseSize][baseSize];
            this.cubeK = new short[bottomMargin][baseSize][sideMargin];
            this.cubeL = new short[bottomMargin][baseSize][bottomMargin];
            this.cubeM = new short[bottomMargin][sideMargin][sideMargin];
            this.cubeN = new short[bottomMargin][sideMargin][bottomMargin];
            this.seedA = null;
            this.seedB = ByteArrayUtils.copyRange(0, encoded, 32);
            // Reading starts right after the 32-byte seed. Each read returns the number of bytes
            // it consumed, which advances the offset for the next component.
            int offset = this.seedB.length;
            int read = BitOps.readMatrix(this.matrixD, encoded, offset);
            offset += read;
            read = BitOps.readMatrix(this.matrixE, encoded, offset);
            offset += read;
            read = BitOps.readMatrix(this.matrixG, encoded, offset);
            offset += read;
            read = BitOps.readMatrix(this.matrixF, encoded, offset);
            offset += read;
            read = BitOps.readCube(this.cubeH, encoded, offset, true);
            offset += read;
            read = BitOps.readCube(this.cubeI, encoded, offset, false);
            offset += read;
            read = BitOps.readCube(this.cubeJ, encoded, offset, true);
            offset += read;
            read = BitOps.readCube(this.cubeK, encoded, offset, false);
            offset += read;
            read = BitOps.readCube(this.cubeL, encoded, offset, false);
            offset += read;
            read = BitOps.readCube(this.cubeM, encoded, offset, true);
            offset += read;
            read = BitOps.readCube(this.cubeN, encoded, offset, false);
            offset += read;
            // Every byte after the last cube is kept as the tail.
            this.tail = ByteArrayUtils.copyRange(offset, encoded, encoded.length);
        }

    }

    /**
     * In compressed mode the encoding is just seedA followed by seedB, which is 64 bytes for a key
     * parsed from bytes.
     */
    public final byte[] getEncoded() {
        if (((PatternSpec) super.params).mode == PointFormat.COMPRESSED) {
            byte[] seedB = this.seedB;
            byte[] seedA = this.seedA;
            return ByteArrayUtils.concat(seedA, seedB);
        } else {
            byte[] encoded;
            if (((PatternSpec) super.params).mode == PointFormat.COMPRESSED) {
                encoded = ByteArrayUtils.concat(ByteArrayUtils.concat(this.seedA, this.seedB), this.tail);
            } else {
                // Components are written in the order the constructor reads them, with G before F,
                // each cube with the same flag it was read with, and the tail last.
                byte[] body = ByteArrayUtils.concat(this.seedB, BitOps.encodeMatrix(this.matrixD));
                body = ByteArrayUtils.concat(body, BitOps.encodeMatrix(this.matrixE));
                body = ByteArrayUtils.concat(body, BitOps.encodeMatrix(this.matrixG));
                body = ByteArrayUtils.concat(body, BitOps.encodeMatrix(this.matrixF));
                body = ByteArrayUtils.concat(body, BitOps.encodeCube(this.cubeH, true));
                body = ByteArrayUtils.concat(body, BitOps.encodeCube(this.cubeI, false));
                body = ByteArrayUtils.concat(body, BitOps.encodeCube(this.cubeJ, true));
                body = ByteArrayUtils.concat(body, BitOps.encodeCube(this.cubeK, false));
                body = ByteArrayUtils.concat(body, BitOps.encodeCube(this.cubeL, false));
                body = ByteArrayUtils.concat(body, BitOps.encodeCube(this.cubeM, true));
                body = ByteArrayUtils.concat(body, BitOps.encodeCube(this.cubeN, false));
                encoded = ByteArrayUtils.concat(body, this.tail);
            }

            return encoded;
        }
    }
}
