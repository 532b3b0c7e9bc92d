/*
 * Immutable byte sequence stored as a binary tree of two child sequences, so joining them copies
 * no bytes. Positions below leftLength go to the left child and the rest go to the right with
 * leftLength subtracted; byteAt, copyTo, partialHash and substring all split their work this way.
 * depth counts tree levels, and isBalanced compares the length with a per-depth minimum. equals
 * and newInput walk the leaves from left to right instead of flattening the tree.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;

public final class RopeByteString extends ByteSequence {
    /**
     * Minimum total length that a tree of each depth needs to count as balanced, indexed by depth.
     */
    public static final int[] minLengthByDepth = {};
    public final int depth;
    public final int leftLength;
    public final int totalLength;
    public final ByteSequence left;
    public final ByteSequence right;

    /**
     * Depths of 47 and up map to Integer.MAX_VALUE, so isBalanced is false for them unless the
     * length is exactly that value.
     */
    public static int minLength(int i) {
        if (i >= 47) {
            return Integer.MAX_VALUE;
        }
        return minLengthByDepth[i];
    }

    public RopeByteString(ByteSequence left, ByteSequence right) {
        this.left = left;
        this.right = right;
        int size = left.size();
        this.leftLength = size;
        // The total is an int sum of the child sizes, so callers must keep the combined length
        // within int range.
        this.totalLength = right.size() + size;
        // A node is one level deeper than its deeper child; children of depth 0 and 2 give depth
        // 3.
        this.depth = Math.max(left.depth(), right.depth()) + 1;
    }

    @Override
    public final byte checkedByteAt(int i) {
        // Checks the index against the whole length, then uses the unchecked byteAt.
        ByteSequence.checkIndex(i, this.totalLength);
        return byteAt(i);
    }

    @Override
    public final boolean equals(Object obj) {
        int thisOffset;
        int otherOffset;
        LeafIterator thisLeaves;
        AbstractRangeItem thisLeaf;
        LeafIterator otherLeaves;
        AbstractRangeItem otherLeaf;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ByteSequence)) {
            return false;
        }
        ByteSequence other = (ByteSequence) obj;
        int size = other.size();
        int length = this.totalLength;
        // Sequences of different sizes are unequal, and two empty sequences are equal without
        // walking any leaves.
        if (length != size) {
            return false;
        }
        if (length == 0) {
            return true;
        }
        int thisHash = this.hash;
        int otherHash = other.hash;
        // A hash of 0 is treated as not known; only two non-zero, differing hashes end the
        // comparison early.
        if (thisHash == 0 || otherHash == 0 || thisHash == otherHash) {
            thisLeaves = new LeafIterator(this);
            thisLeaf = thisLeaves.next();
            otherLeaves = new LeafIterator(other);
            otherLeaf = otherLeaves.next();
            thisOffset = 0;
            otherOffset = 0;
        } else {
            return false;
        }
        int compared = 0;
        while (true) {
            // Compares the overlap of the current leaf pair. For example, leaves with 5 and 3
            // bytes left compare 3 bytes; then the second leaf advances and the first keeps offset
            // 3.
            int thisRemaining = thisLeaf.size() - thisOffset;
            int otherRemaining = otherLeaf.size() - otherOffset;
            int min = Math.min(thisRemaining, otherRemaining);
            // After each step at least one leaf restarts at offset 0, so compareRange is called on
            // that leaf, passing the other leaf's offset.
            boolean equalsRange = thisOffset == 0 ? thisLeaf.compareRange(otherLeaf, otherOffset, min) : otherLeaf.compareRange(thisLeaf, thisOffset, min);
            if (!equalsRange) {
                return false;
            }
            compared += min;
            // compared goes past length only if leaves report more bytes than the totals; that
            // path calls DispatchAdapter.fail and returns false.
            if (compared >= length) {
                if (compared == length) {
                    return true;
                }
                DispatchAdapter.fail();
                return false;
            }
            if (min == thisRemaining) {
                thisLeaf = thisLeaves.next();
                thisOffset = 0;
            } else {
                thisOffset += min;
            }
            if (min == otherRemaining) {
                otherLeaf = otherLeaves.next();
                otherOffset = 0;
            } else {
                otherOffset += min;
            }
        }
    }

    @Override
    public final byte byteAt(int i) {
        int leftSize = this.leftLength;
        // For example, with leftLength 4, index 6 reads byte 2 of the right child.
        if (i < leftSize) {
            return this.left.byteAt(i);
        }
        return this.right.byteAt(i - leftSize);
    }

    @Override
    public final int size() {
        return this.totalLength;
    }

    @Override
    public final void copyTo(int sourceOffset, int targetOffset, byte[] target, int length) {
        ByteSequence leftPart = this.left;
        int leftSize = this.leftLength;
        // Three cases: the range lies wholly in the left child, wholly in the right child with the
        // offset shifted, or across the boundary, where it is split.
        if (sourceOffset + length <= leftSize) {
            leftPart.copyTo(sourceOffset, targetOffset, target, length);
        } else {
            ByteSequence rightPart = this.right;
            if (sourceOffset >= leftSize) {
                rightPart.copyTo(sourceOffset - leftSize, targetOffset, target, length);
            } else {
                // For example, with leftLength 10, sourceOffset 8 and length 5, 2 bytes come from
                // the left child at 8. The other 3 come from the right child at 0 and land at
                // targetOffset + 2.
                int leftCount = leftSize - sourceOffset;
                leftPart.copyTo(sourceOffset, targetOffset, target, leftCount);
                rightPart.copyTo(0, targetOffset + leftCount, target, length - leftCount);
            }
        }
    }

    @Override
    public final Iterator iterator() {
        return new MappingByteIterator(this);
    }

    @Override
    public final int depth() {
        return this.depth;
    }

    @Override
    public final boolean isBalanced() {
        return this.totalLength >= minLength(this.depth);
    }

    @Override
    public final int partialHash(int h, int offset, int length) {
        ByteSequence leftPart = this.left;
        int leftSize = this.leftLength;
        if (offset + length <= leftSize) {
            return leftPart.partialHash(h, offset, length);
        }
        ByteSequence rightPart = this.right;
        if (offset >= leftSize) {
            return rightPart.partialHash(h, offset - leftSize, length);
        }
        int leftCount = leftSize - offset;
        // A range across the boundary hashes the left part first, then feeds that running hash
        // into the right part, so the result matches hashing the bytes in order.
        return rightPart.partialHash(leftPart.partialHash(h, offset, leftCount), 0, length - leftCount);
    }

    @Override
    public final ByteSequence substring(int beginIndex, int endIndex) {
        int length = ByteSequence.checkRange(beginIndex, endIndex, this.totalLength);
        // An empty range returns the shared empty sequence, and the full range returns this rope
        // without building anything.
        if (length == 0) {
            return ByteSequence.EMPTY;
        }
        if (length == this.totalLength) {
            return this;
        }
        ByteSequence leftPart = this.left;
        int leftSize = this.leftLength;
        if (endIndex <= leftSize) {
            return leftPart.substring(beginIndex, endIndex);
        }
        ByteSequence rightPart = this.right;
        if (beginIndex >= leftSize) {
            return rightPart.substring(beginIndex - leftSize, endIndex - leftSize);
        }
        // A range across the boundary becomes a new rope of the left tail and right head. For
        // example, with leftLength 4, range 2..7 joins left 2..4 with right 0..3.
        return new RopeByteString(leftPart.substring(beginIndex, leftPart.size()), rightPart.substring(0, endIndex - leftSize));
    }

    public final ByteInput newInput() {
        ArrayList arrayList = new ArrayList();
        // The deque holds the ropes whose right subtrees have not been visited yet; it starts with
        // this node and every rope down its left spine.
        ArrayDeque<RopeByteString> arrayDeque = new ArrayDeque<>(this.depth);
        arrayDeque.push(this);
        ByteSequence leftmost = this.left;
        while (leftmost instanceof RopeByteString) {
            RopeByteString ropeByteString = (RopeByteString) leftmost;
            arrayDeque.push(ropeByteString);
            leftmost = ropeByteString.left;
        }
        AbstractRangeItem next;
        // Each pass saves the current leaf's buffer. It then finds the next non-empty leaf by
        // popping a rope and walking down the left spine of its right child; empty leaves met
        // there are skipped.
        for (AbstractRangeItem current = (AbstractRangeItem) leftmost; current != null; current = next) {
            next = null;
            if (current == null) {
                ResultHelper.throwNoSuchElement();
                return null;
            }
            while (!arrayDeque.isEmpty()) {
                ByteSequence node = arrayDeque.pop().right;
                while (node instanceof RopeByteString) {
                    RopeByteString ropeByteString2 = (RopeByteString) node;
                    arrayDeque.push(ropeByteString2);
                    node = ropeByteString2.left;
                }
                AbstractRangeItem leaf = (AbstractRangeItem) node;
                if (leaf.size() != 0) {
                    next = leaf;
                    break;
                }
            }
            arrayList.add(current.toByteBuffer());
        }
        Iterator it = arrayList.iterator();
        int totalRemaining = 0;
        int bufferKinds = 0;
        // Adds up the total bytes and records which buffer kinds occur: bit 1 for array-backed,
        // bit 2 for direct, bit 4 for any other.
        while (it.hasNext()) {
            ByteBuffer byteBuffer = (ByteBuffer) it.next();
            totalRemaining += byteBuffer.remaining();
            if (byteBuffer.hasArray()) {
                bufferKinds |= 1;
            } else if (byteBuffer.isDirect()) {
                bufferKinds |= 2;
            } else {
                bufferKinds |= 4;
            }
        }
        // only direct buffers
        if (bufferKinds == 2) {
            return new BufferListInput(totalRemaining, arrayList);
        }
        // Otherwise all buffers are read in list order through one stream.
        ByteBufferInputStream stream = new ByteBufferInputStream();
        stream.iterator = arrayList.iterator();
        stream.bufferCount = 0;
        for (Object buffer : arrayList) {
            stream.bufferCount++;
        }
        // Index -1 means the stream is before the first buffer. If advance returns false, the
        // stream is set to the empty buffer with index, position and address 0.
        stream.currentIndex = -1;
        if (!stream.advance()) {
            stream.currentBuffer = ByteUtil.EMPTY_BUFFER;
            stream.currentIndex = 0;
            stream.currentPosition = 0;
            stream.currentAddress = 0L;
        }
        return new StreamInput(stream);
    }

    @Override
    public final void writeTo(ProtoSizeComputer qp) throws IOException {
        // The left child is written before the right, so bytes come out in sequence order.
        this.left.writeTo(qp);
        this.right.writeTo(qp);
    }

    public final ReadOnlyIterator byteIterator() {
        return new MappingByteIterator(this);
    }
}
