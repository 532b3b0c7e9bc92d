/*
 * Stores protobuf fields as parallel tag and value arrays, where each tag packs a field number and
 * a wire type. addField appends an entry, getSerizalizeSize computes and caches the encoded size,
 * writeTo emits each entry through the writer's encoder, and equals and hashCode look at count,
 * tags and values in order. Groups (wire type 3) hold a nested UnknownFieldSet, so size and
 * writing recurse. EMPTY is created with mutable false, so addField on it reaches
 * throwUnsupported.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public final class UnknownFieldSet
{
    public static final UnknownFieldSet EMPTY;
    /**
     * Number of used slots; array entries at or beyond count are spare capacity.
     */
    public int count;
    public int[] tags;
    public Object[] values;
    /**
     * A value of -1 marks the size as not yet computed.
     */
    public int memoizedSize = -1;
    public boolean mutable;
    
    static {
        EMPTY = new UnknownFieldSet(0, new int[0], new Object[0], false);
    }
    
    public UnknownFieldSet() {
        // A new set starts empty and mutable, with room for 8 entries.
        this(0, new int[8], new Object[8], true);
    }
    
    public UnknownFieldSet(final int count, final int[] tags, final Object[] values, final boolean mutable) {
        this.count = count;
        this.tags = tags;
        this.values = values;
        this.mutable = mutable;
    }
    
    public final int getSerizalizeSize() {
        int n = this.memoizedSize;
        if (n != -1) {
            return n;
        }
        n = 0;
        for (int i = 0; i < this.count; ++i) {
            final int n2 = this.tags[i];
            // The field number sits above the low three bits, which hold the wire type.
            final int n3 = n2 >>> 3;
            final int n4 = n2 & 0x7;
            if (n4 == 0) {
                final long longValue = (long)this.values[i];
                // Varint size is the tag varint plus the value varint. Example: field 1 with value
                // 150 gives tag 8 (1 byte) plus 2 bytes, a total of 3.
                n += ProtoSizeComputer.computeVarint64Size(longValue) + ProtoSizeComputer.computeUInt32SizeNoTag(n3 << 3);
            }
            else if (n4 == 1) {
                ((Long) this.values[i]).longValue();
                // Fixed64 size is the tag plus 8 bytes.
                n += ProtoSizeComputer.computeUInt32SizeNoTag(n3 << 3) + 8;
            }
            else if (n4 == 2) {
                final ByteMessage byteMessage = (ByteMessage)this.values[i];
                final int b2 = ProtoSizeComputer.computeUInt32SizeNoTag(n3 << 3);
                final int h = byteMessage.size();
                // Length-delimited size is tag + length varint + payload. Example: a 3-byte
                // payload on field 2 gives 1+1+3=5.
                n += ProtoSizeComputer.computeUInt32SizeNoTag(h) + h + b2;
            }
            else if (n4 == 3) {
                final int b = ProtoSizeComputer.computeUInt32SizeNoTag(n3 << 3);
                // A group is counted with two tags, start and end. The end tag differs only in its
                // low three bits, which never change its varint length, so b is counted twice.
                n += b + b + ((UnknownFieldSet) this.values[i]).getSerizalizeSize();
            }
            else if (n4 == 5) {
                ((Integer) this.values[i]).intValue();
                // Fixed32 size is the tag plus 4 bytes.
                n += ProtoSizeComputer.computeUInt32SizeNoTag(n3 << 3) + 4;
            }
            else {
                // Wire types 4, 6 and 7 are not stored entries and are rejected.
                throw new IllegalStateException(new InvalidWireTypeException());
            }
        }
        // Caches the total so later calls return at once.
        return this.memoizedSize = n;
    }
    
    /**
     * i must already be a packed tag. The arrays grow if needed before the entry is written at
     * index count.
     */
    public final void addField(final int i, final Object o) {
        if (this.mutable) {
            this.ensureCapacity(this.count + 1);
            final int[] tags = this.tags;
            final int count = this.count;
            tags[count] = i;
            this.values[count] = o;
            this.count = count + 1;
            return;
        }
        ResourceUtils.throwUnsupported();
    }
    
    public final void writeTo(final MessageWriter fieldWriter) throws IOException {
        // An empty set writes nothing.
        if (this.count == 0) {
            return;
        }
        for (int i = 0; i < this.count; ++i) {
            final int tag = this.tags[i];
            final Object o = this.values[i];
            final int n = tag & 0x7;
            final int n2 = tag >>> 3;
            // Dispatch mirrors getSerizalizeSize, so each value must have the type cast here: Long
            // for types 0 and 1, ByteMessage for 2, UnknownFieldSet for 3, Integer for 5. A group
            // is written as a start tag with type 3, the nested fields, then an end tag with type
            // 4.
            if (n == 0) {
                ((GroupFieldWriter) fieldWriter).encoder.writeUInt64(n2, (long)o);
            }
            else if (n == 1) {
                ((GroupFieldWriter) fieldWriter).encoder.writeFixed64(n2, (long)o);
            }
            else if (n == 2) {
                ((GroupFieldWriter) fieldWriter).encoder.writeBytes(n2, (ByteMessage)o);
            }
            else if (n == 3) {
                ((GroupFieldWriter) fieldWriter).encoder.writeTag(n2, 3);
                ((UnknownFieldSet)o).writeTo(fieldWriter);
                ((GroupFieldWriter) fieldWriter).encoder.writeTag(n2, 4);
            }
            else {
                // Any other wire type is passed to Helper.rethrow, and the method then returns.
                if (n != 5) {
                    Helper.rethrow(new InvalidWireTypeException());
                    return;
                }
                ((GroupFieldWriter) fieldWriter).encoder.writeFixed32(n2, (int)o);
            }
        }
    }
    
    public final void ensureCapacity(final int a) {
        final int[] tags = this.tags;
        if (a > tags.length) {
            final int count = this.count;
            // Growth targets the larger of a and 1.5 × count, with a minimum of 8. Example: count
            // 8 and a 9 give 8/2+8=12 slots.
            final int n = count / 2 + count;
            int max = a;
            if (n >= a) {
                max = n;
            }
            int max2 = max;
            if (max < 8) {
                max2 = 8;
            }
            // Both arrays are copied to the same length so tag and value indices stay paired.
            this.tags = Arrays.copyOf(tags, max2);
            this.values = Arrays.copyOf(this.values, max2);
        }
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o != null) {
            if (!(o instanceof UnknownFieldSet)) {
                return false;
            }
            final UnknownFieldSet set = (UnknownFieldSet)o;
            final int count = this.count;
            // Only the first count entries are compared, so spare capacity never affects equality.
            if (count == set.count) {
                final int[] tags = this.tags;
                final int[] tags2 = set.tags;
                for (int i = 0; i < count; ++i) {
                    if (tags[i] != tags2[i]) {
                        return false;
                    }
                }
                final Object[] values = this.values;
                final Object[] values2 = set.values;
                for (int count2 = this.count, j = 0; j < count2; ++j) {
                    if (!values[j].equals(values2[j])) {
                        return false;
                    }
                }
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        final int count = this.count;
        // Folds count, then the tags, then the value hashes, each with multiplier 31 and seeds 17
        // and 527. Example: an empty set gives 527*31+17=16354, then 16354*31+17=506991.
        final int n = count + 527;
        final int[] tags = this.tags;
        int k = 17;
        for (int i = 0; i < count; ++i) {
            k = k * 31 + tags[i];
        }
        final int n2 = n * 31 + k;
        final Object[] values = this.values;
        int j = 17;
        for (int count2 = this.count, i = 0; i < count2; ++i) {
            j = j * 31 + values[i].hashCode();
        }
        return n2 * 31 + j;
    }
}
