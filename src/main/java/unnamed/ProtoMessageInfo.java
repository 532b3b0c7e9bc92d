/*
 * Holds a message's default instance, its info string and objects, and decodes a flags word from
 * the start of info. isMessageSet and getSyntax read that flags word.
 */
package unnamed;

public final class ProtoMessageInfo implements MessageInfo
{
    public final MessageLite defaultInstance;
    public final String info;
    public final int flags;
    public final Object[] objects;

    public ProtoMessageInfo(MessageLite defaultInstance, String info, Object[] objects)
    {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
        // Flags are packed into the leading chars, 13 bits per char while the char is at or above 0xD800.
        char c = info.charAt(0);
        // A first char below 0xD800 is the whole flags word: 0x0006 gives 6, so isMessageSet is
        // true and getSyntax is 3.
        if (c < 0xD800) {
            this.flags = c;
            return;
        }
        int x = c & 0x1fff;
        int i = 1;
        int shift = 13;
        while ((c = info.charAt(i++)) >= 0xD800) {
            x |= (c & 0x1fff) << shift;
            shift += 13;
        }
        // The first char below 0xD800 ends the run and supplies the top bits, so 0xD801 followed
        // by 0x0002 gives 0x1801 | 0x4000 = 0x5801.
        this.flags = x | (c << shift);
    }

    @Override
    public MessageLite getDefaultInstance()
    {
        return defaultInstance;
    }

    @Override
    public boolean isMessageSet()
    {
        return (flags & 2) == 2;
    }

    @Override
    public int getSyntax()
    {
        // Bit 1 outranks bit 4: flags 5 gives 1, flags 4 gives 3 and flags 0 gives 2.
        if ((flags & 1) != 0) return 1;
        if ((flags & 4) == 4) return 3;
        return 2;
    }
}
