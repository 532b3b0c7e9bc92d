/*
 * Reads the body of one zip extra field when its header ID is the extended-timestamp ID, filling
 * up to three shared holders with little-endian 32-bit modification, access and creation times.
 * The caller passes the header ID and data size to invoke and must have positioned the source at
 * the field's data; any other ID reads nothing and returns unit.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function2;

public final class ExtendedTimestampField extends Lambda implements Function2 {
    /**
     * Source shared with the caller; reading advances it past the flag byte and each time present.
     */
    public final OkioBufferedSource input;
    /**
     * Holders owned by the caller; a time is written only when its flag bit is set, so an absent
     * time keeps its previous value.
     */
    public final Holder<Integer> modifyTime;
    public final Holder<Integer> accessTime;
    public final Holder<Integer> createTime;

    public ExtendedTimestampField(OkioBufferedSource input, Holder<Integer> modifyTime, Holder<Integer> accessTime, Holder<Integer> createTime) {
        super(2);
        this.input = input;
        this.modifyTime = modifyTime;
        this.accessTime = accessTime;
        this.createTime = createTime;
    }

    @Override
    public final Object invoke(Object headerId, Object dataSize) {
        try {
            int intValue = ((Number) headerId).intValue();
            long longValue = ((Number) dataSize).longValue();
            if (intValue == 21589) {
                long requiredSize = 1L;
                // At least the flag byte must be present, otherwise reading it would run past the
                // field.
                if (longValue < 1L) {
                    throw new java.io.IOException("bad zip: extended timestamp extra too short");
                }
                OkioBufferedSource source = this.input;
                byte flags = source.readByte();
                boolean hasModifyTime = (flags & 1) == 1;
                boolean hasAccessTime = (flags & 2) == 2;
                boolean hasCreateTime = (flags & 4) == 4;
                // Size is one flag byte plus four bytes per time present; for flags 0b101 that is
                // 1 + 4 + 4 = 9, and a smaller data size is rejected before any time is read.
                if (hasModifyTime) {
                    requiredSize = 5L;
                }
                if (hasAccessTime) {
                    requiredSize += 4L;
                }
                if (longValue < (hasCreateTime ? requiredSize + 4L : requiredSize)) {
                    throw new java.io.IOException("bad zip: extended timestamp extra too short");
                }
                // Times follow the flag byte in bit order, so these reads must stay in this order.
                if (hasModifyTime) {
                    this.modifyTime.value = Integer.valueOf(source.readIntLe());
                }
                if (hasAccessTime) {
                    this.accessTime.value = Integer.valueOf(source.readIntLe());
                }
                if (hasCreateTime) {
                    this.createTime.value = Integer.valueOf(source.readIntLe());
                }
            }
            return UnitObject.instance;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
