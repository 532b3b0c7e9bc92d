/*
 * Holds the fields of a message that were read but not recognized, as parallel arrays of raw tags
 * and their values, and writes them back out. Each tag packs a field number above three wire-type
 * bits, and the wire type decides the value's class: Long for varint and fixed64, ByteMessage for
 * length-delimited, a nested set for a group, and Integer for fixed32. addField appends while the
 * set is mutable, getSerializedSize sums and caches the encoded size, and writeTo emits the fields
 * in stored order through the encoder. equals and hashCode look only at the first count entries.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public final class UnknownFieldSetLite {
    /**
     * Shared immutable set with zero-length arrays; addField on it throws
     * UnsupportedOperationException.
     */
    public static final UnknownFieldSetLite EMPTY;
    public boolean mutable;
    /**
     * Cached result of getSerializedSize; -1 means it has not been computed yet.
     */
    public int memoizedSize;
    /**
     * Number of used slots in tags and values; slots at or past count are spare capacity.
     */
    public int count;
    public int[] tags;
    public Object[] values;

    static {
        UnknownFieldSetLite unknownFieldSet = new UnknownFieldSetLite(0, new int[0], new Object[0], false);
        EMPTY = unknownFieldSet;
    }

    public UnknownFieldSetLite() {
        // Starts with room for eight fields and accepts additions.
        this(0, new int[8], new Object[8], true);
    }
    public UnknownFieldSetLite(int count2, int[] tags2, Object[] values2, boolean mutable2) {
        this.memoizedSize = -1;
        this.count = count2;
        this.tags = tags2;
        this.values = values2;
        this.mutable = mutable2;
    }
    public static UnknownFieldSetLite newInstance() {
        return new UnknownFieldSetLite(0, new int[8], new Object[8], true);
    }
    public final int getSerializedSize() {
        int size = this.memoizedSize;
        if (size == -1) {
            int total = 0;
            for (int i = 0; i < count; i++) {
                int tag = tags[i];
                // Splits the tag: for tag 18, number 18 >>> 3 = 2 and wire type 18 & 7 = 2, which
                // is a length-delimited field.
                int number = tag >>> 3;
                int wireType = tag & 7;
                if (wireType != 0) {
                    if (wireType != 1) {
                        if (wireType != 2) {
                            if (wireType != 3) {
                                // Fixed32 adds the tag size plus four bytes; the Integer cast
                                // throws if the value has another class.
                                if (wireType == 5) {
                                    ((Integer) values[i]).getClass();
                                    total += ProtoSizeComputer.computeUInt32SizeNoTag(number << 3) + 4;
                                } else {
                                    // Any wire type other than 0, 1, 2, 3 and 5 fails here,
                                    // wrapped in IllegalStateException.
                                    throw new IllegalStateException(new InvalidWireTypeException());
                                }
                            } else {
                                // group: start and end tag around the nested set
                                int n2 = ProtoSizeComputer.computeUInt32SizeNoTag(number << 3);
                                // A group counts its tag twice, once for the start and once for
                                // the end; number << 3 has the same varint length as either full
                                // tag because the three low bits never change it.
                                total += n2 + n2 + ((UnknownFieldSetLite) values[i]).getSerializedSize();
                            }
                        } else {
                            ByteMessage byteString = (ByteMessage) values[i];
                            int n3 = ProtoSizeComputer.computeUInt32SizeNoTag(number << 3);
                            int n4 = byteString.size();
                            // Length-delimited: for 300 bytes on field 2, the tag 16 takes one
                            // byte and the length 300 takes two, so the field adds 1 + 2 + 300 =
                            // 303.
                            total = ProtoSizeComputer.computeUInt32SizeNoTag(n4) + n4 + n3 + total;
                        }
                    }
                    else {
                        ((Long) values[i]).getClass();
                        // Fixed64 adds the tag size plus eight bytes; the Long cast checks the
                        // value's class.
                        total += ProtoSizeComputer.computeUInt32SizeNoTag(number << 3) + 8;
                    }
                }
                else {
                    long value = (Long) values[i];
                    int tagSize = ProtoSizeComputer.computeUInt32SizeNoTag(number << 3);
                    // Varint adds the tag size plus the value's varint length, so field 1 holding
                    // 150 adds 1 + 2 = 3.
                    total += ProtoSizeComputer.computeVarint64Size(value) + tagSize;
                }
            }
            // Once cached, later calls return this total without summing again.
            this.memoizedSize = total;
            return total;
        }
        return size;
    }
    public final void addField(int tag, Object value) {
        if (mutable) {
            int n = count;
            // Grows the arrays first so the write at index count fits.
            ensureCapacity(n + 1);
            tags[count] = tag;
            values[count] = value;
            count += 1;
        } else {
            // Immutable sets, such as EMPTY, reject additions.
            throw new UnsupportedOperationException();
        }
    }
    public final void writeTo(MessageWriter writer) throws IOException {
        // The writer must be a GroupFieldWriter. Its encoder does the byte output, while the
        // writer itself is passed on to nested groups.
        EncoderBase output = ((GroupFieldWriter) writer).encoder;
        int i = count;
        if (i != 0) {
            i = 0;
            while (i < count) {
                int n = tags[i];
                Object value2 = values[i];
                int n2 = n >>> 3;
                int n3 = n & 7;
                if (n3 != 0) {
                    if (n3 != 1) {
                        if (n3 != 2) {
                            if (n3 != 3) {
                                if (n3 == 5) {
                                    output.writeFixed32(n2, (Integer) value2);
                                } else {
                                    // Unlike in getSerializedSize, the wire-type failure is thrown
                                    // here unwrapped.
                                    throw new InvalidWireTypeException();
                                }
                            } else {
                                // A group is framed by a start tag with wire type 3 and an end tag
                                // with wire type 4, with the nested set written between them
                                // through the same writer.
                                output.writeTag(n2, 3);
                                ((UnknownFieldSetLite) value2).writeTo(writer);
                                output.writeTag(n2, 4);
                            }
                        } else {
                            output.writeBytes(n2, (ByteMessage) value2);
                        }
                    }
                    else {
                        output.writeFixed64(n2, (Long) value2);
                    }
                }
                else {
                    output.writeUInt64(n2, (Long) value2);
                }
                ++i;
            }
        }
    }
    public final void ensureCapacity(int minLength) {
        int currentLength = this.tags.length;
        if (minLength > currentLength) {
            // The new length is half of count added to count, but at least minLength and at least
            // 8: count 8 needing 9 gives 12, and count 0 needing 1 gives 8.
            int grown = count / 2 + count;
            if (grown >= minLength) {
                minLength = grown;
            }
            if (minLength < 8) {
                minLength = 8;
            }
            // Both arrays get the same new length, so tags and values stay paired by index.
            tags = Arrays.copyOf(tags, minLength);
            values = Arrays.copyOf(values, minLength);
        }
    }
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof UnknownFieldSetLite)) {
            return false;
        }
        UnknownFieldSetLite other = (UnknownFieldSetLite) obj;
        // Only the first count entries matter, so sets with equal content but different capacity
        // are equal; mutable and memoizedSize play no part.
        if (count != other.count) {
            return false;
        }
        int[] myTags = tags;
        int[] otherTags = other.tags;
        int n = 0;
        while (n < count) {
            if (myTags[n] != otherTags[n]) {
                return false;
            }
            ++n;
        }
        Object[] myFields = values;
        Object[] otherFields = other.values;
        n = 0;
        while (n < count) {
            // Values are compared with their own equals, so a nested group is compared
            // recursively.
            if (!myFields[n].equals(otherFields[n])) {
                return false;
            }
            ++n;
        }
        return true;
    }
    @Override
    public final int hashCode() {
        int n = count;
        // 527 is 17 * 31, the seed 17 multiplied once. The count is mixed in first, then a hash of
        // the tags, then one of the values, each over only the first count entries to match
        // equals.
        int result = n + 527;
        int[] tags = this.tags;
        int hashCode = 17;
        n = 0;
        while (n < count) {
            hashCode = hashCode * 31 + tags[n];
            ++n;
        }
        result = result * 31 + hashCode;
        hashCode = 17;
        Object[] fields = this.values;
        n = 0;
        while (true) {
            int fieldCount = count;
            if (n >= fieldCount) break;
            hashCode = hashCode * 31 + fields[n].hashCode();
            ++n;
        }
        return result * 31 + hashCode;
    }
}
