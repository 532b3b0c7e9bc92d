/*
 * Message metadata whose flags are decoded from the leading chars of the pattern string. The
 * accessors read single bits of those flags.
 */
package unnamed;

public final class RawMessageInfo implements MessageInfo {
    public final MessageLiteOrBuilder default_instance;
    public final int flags;
    public final Object[] objects;
    public final String pattern;

    public RawMessageInfo(MessageLiteOrBuilder defaultInstance, String str, Object[] objArr) {
        this.default_instance = defaultInstance;
        this.pattern = str;
        this.objects = objArr;
        // Chars below 0xD800 end the number, and each earlier char adds its low 13 bits. 'A' gives
        // flags 65, while 0xE001 followed by 2 gives 1 | 2 << 13 = 16385. The pattern must be
        // non-empty.
        char charAt = str.charAt(0);
        if (charAt < 55296) {
            this.flags = charAt;
            return;
        }
        int i = 1;
        int i2 = charAt & 8191;
        int i3 = 13;
        while (true) {
            int i4 = i + 1;
            char charAt2 = str.charAt(i);
            if (charAt2 < 55296) {
                this.flags = i2 | (charAt2 << i3);
                return;
            }
            i2 |= (charAt2 & 8191) << i3;
            i3 += 13;
            i = i4;
        }
    }

    @Override // unnamed.MessageInfo
    public final boolean isMessageSet() {
        return (this.flags & 2) == 2;
    }

    @Override // unnamed.MessageInfo
    public final int getSyntax() {
        // Bit 1 set gives syntax 1, and bit 1 clear gives 2.
        return (this.flags & 1) == 1 ? 1 : 2;
    }

    @Override // unnamed.MessageInfo
    public final MessageLiteOrBuilder getDefaultInstance() {
        return this.default_instance;
    }
}
