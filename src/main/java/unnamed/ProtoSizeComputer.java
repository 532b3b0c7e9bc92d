/*
 * Computes the encoded byte sizes of protobuf varints, tags, strings and groups, where each varint
 * byte carries 7 payload bits.
 */
package unnamed;

import java.util.logging.Logger;

public abstract class ProtoSizeComputer {
    public static final Logger logger = Logger.getLogger(ProtoSizeComputer.class.getName());
    public static final boolean useUnsafe = ProtobufUnsafeUtil.enabled;
    public CodedOutputWriter encoder;

    public ProtoSizeComputer() {}

    public static int computeUInt32SizeNoTag(int i) {
        // The checks test whether the value fits in 7, 14, 21 or 28 bits. For example, 300 fails
        // the first check and passes the second, so it takes 2 bytes. Negative ints fall through
        // to 5.
        if ((i & ~0x7f) == 0) {
            return 1;
        }
        if ((i & ~0x3fff) == 0) {
            return 2;
        }
        if ((~0x1fffff & i) == 0) {
            return 3;
        }
        if ((i & 0xf0000000) == 0) {
            return 4;
        }
        return 5;
    }

    public static int computeVarint64Size(long j) {
        if ((j & (~0x7fL)) == 0) {
            return 1;
        }
        // Negative longs have the top bit set and take the full 10 bytes.
        if (j < 0) {
            return 10;
        }

        // Starting from 2 bytes, the checks add 4, 2 and 1 when the value exceeds 35, 21 and 14
        // bits. For example, 2^35 gives 2 + 4 = 6, and the shift leaves 128, which passes the
        // later checks.
        int n = 2;
        if ((j & (~0x7ffffffffL)) != 0) {
            n += 4;
            j >>>= 28;
        }
        if ((j & (~0x1fffffL)) != 0) {
            n += 2;
            j >>>= 14;
        }
        if ((j & (~0x3fffL)) != 0) {
            n += 1;
        }

        return n;
    }

    @Deprecated
    public static int computeGroupSize(int i, MessageLiteOrBuilder message, ListHandler schema) {
        // A group is framed by a start tag and an end tag of equal size, hence twice the tag size.
        // A cached size of -1 is measured by the schema and then stored.
        int i2 = 2 * computeUInt32SizeNoTag(i << 3);
        ProtoCachedSize protoCachedSize = (ProtoCachedSize) message;
        int i3 = protoCachedSize.getCachedSize();
        if (i3 == -1) {
            i3 = schema.measure((BuilderParent) protoCachedSize);
            protoCachedSize.setCachedSize(i3);
        }
        return i2 + i3;
    }

    public static int computeInt32SizeNoTag(int i) {
        if (i >= 0) {
            return computeUInt32SizeNoTag(i);
        }
        // Negative int32 values are written sign-extended to 64 bits, so they take 10 bytes.
        return 10;
    }

    public static int computeStringSizeNoTag(String str) {
        int length;
        try {
            length = Utf8Codec.encodedLength(str);
        } catch (UnpairedSurrogateException e) {
            byte[] bytes = str.getBytes(Charsets.UTF_8);
            length = bytes.length;
        }
        return computeUInt32SizeNoTag(length) + length;
    }

    public static int computeTagSize(int i) {
        return computeUInt32SizeNoTag(i << 3);
    }

    public ProtoSizeComputer(int i) {}
}
