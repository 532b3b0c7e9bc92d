/*
 * Holds a multi-level key: one tree key per level, the signatures linking them, a current index, a
 * maximum index and a flag. parse accepts an existing key, a byte array, an InputStream or a
 * DataInputStream, and it routes the byte and stream forms into the DataInputStream branch.
 * getEncoded writes the same layout back, so clone is a round trip through bytes. equals and
 * hashCode cover all six fields.
 */
package unnamed;


import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class HssPrivateKey extends AbstractFilterBase {
    public final int levels;
    public final List<TreeKey> subtrees;
    public final List<TreeSignature> chains;
    public long index;
    public final long maxIndex;
    public final boolean shiftFlag;

    public HssPrivateKey(int levels, ArrayList subtrees, ArrayList chains, long index, long maxIndex, boolean shiftFlag) {
        super(true);
        // This zero is overwritten a few lines down by the index argument.
        this.index = 0L;
        this.levels = levels;
        // Read-only views over the given lists; the lists are not copied, so later changes to them
        // still show through.
        this.subtrees = Collections.unmodifiableList(subtrees);
        this.chains = Collections.unmodifiableList(chains);
        this.index = index;
        this.maxIndex = maxIndex;
        this.shiftFlag = shiftFlag;
    }


    public static HssPrivateKey parse(Object in) throws IOException {
        DataInputStream dIn = null;
        if (in instanceof HssPrivateKey) {
            return (HssPrivateKey) in;
        }
        if (in instanceof DataInputStream) {
            DataInputStream dataIn = (DataInputStream) in;
            // The encoding starts with a version int that must be 0, followed by levels, index,
            // maxIndex and the flag, then the trees.
            if (dataIn.readInt() != 0) {
                Diagnostics.fail("unknown version for hss private key");
                return null;
            }
            int nLevels = dataIn.readInt();
            long index = dataIn.readLong();
            long maxIndex = dataIn.readLong();
            boolean shiftFlag = dataIn.readBoolean();
            ArrayList subtrees = new ArrayList();
            ArrayList chains = new ArrayList();
            // Reads nLevels tree keys, then nLevels - 1 linking signatures; with 3 levels that is
            // 3 keys and 2 signatures. Reading from in is the same as reading from dataIn, since
            // they are the same object.
            for (int i = 0; i < nLevels; i++) {
                subtrees.add(TreeKey.parse(in));
            }
            for (int i = 0; i < nLevels - 1; i++) {
                chains.add(TreeSignature.parse(in));
            }
            return new HssPrivateKey(nLevels, subtrees, chains, index, maxIndex, shiftFlag);
        } else if (in instanceof byte[]) {
            try {
                // The bytes are wrapped and parsed again through the stream branch; finally closes
                // the stream whether parsing succeeds or throws.
                dIn = new DataInputStream(new ByteArrayInputStream((byte[]) in));
                return parse(dIn);
            } finally {
                if (dIn != null) {
                    dIn.close();
                }
            }
        } else if (in instanceof InputStream) {
            // The stream is read fully into bytes first, then handled by the byte-array branch.
            return parse(Assertions.readAll((InputStream) in));
        } else {
            Messages.fail(in, "cannot parse ");
            return null;
        }
    }


    @Override // java.lang.Object
    public final Object clone() throws CloneNotSupportedException {
        try {
            // Copies the key by encoding it and parsing the bytes, so the clone gets freshly built
            // lists.
            return parse(getEncoded());
        } catch (Exception e) {
            DispatchAdapter.throwRuntime(e.getMessage(), e);
            return null;
        }
    }


    @Override // AbstractFilterBase
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        HssPrivateKey that = (HssPrivateKey) o;
        // Every field must match, including the mutable index, so a key whose index moves no
        // longer equals an earlier copy.
        if (this.levels != that.levels || this.shiftFlag != that.shiftFlag || this.maxIndex != that.maxIndex || this.index != that.index || !this.subtrees.equals(that.subtrees) || !this.chains.equals(that.chains)) {
            return false;
        }
        return true;
    }


    @Override // AbstractFilterBase
    public final synchronized byte[] getEncoded() throws IOException {
        // Each long is written as two ints, the high 32 bits first, to match the readLong calls in
        // parse. For example, index 5 is written as 0 and then 5.
        ItemCallback stream = new ItemCallback(2);
        stream.writeInt(0);
        stream.writeInt(this.levels);
        long j = this.index;
        stream.writeInt((int) (j >>> 32));
        stream.writeInt((int) j);
        long j2 = this.maxIndex;
        stream.writeInt((int) (j2 >>> 32));
        stream.writeInt((int) j2);
        ((ByteArrayOutputStream) stream.buffer).write(this.shiftFlag ? 1 : 0);
        for (TreeKey subtree : this.subtrees) {
            stream.writeObject(subtree);
        }
        for (TreeSignature chain : this.chains) {
            stream.writeObject(chain);
        }
        return ((ByteArrayOutputStream) stream.buffer).toByteArray();
    }


    @Override // AbstractFilterBase
    public final int hashCode() {
        // Combines the fields with the usual multiplier of 31, folding each long to an int by
        // XORing its two halves.
        int result = (this.levels * 31) + (this.shiftFlag ? 1 : 0);
        int result2 = (result * 31) + this.subtrees.hashCode();
        int result3 = (result2 * 31) + this.chains.hashCode();
        long j = this.maxIndex;
        int result4 = (result3 * 31) + ((int) (j ^ (j >>> 32)));
        long j2 = this.index;
        return (result4 * 31) + ((int) (j2 ^ (j2 >>> 32)));
    }
}
