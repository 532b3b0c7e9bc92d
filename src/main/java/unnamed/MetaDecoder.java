package unnamed;

/**
 * Reads a chunked list's meta record (CacheRegistry.parseMeta, kind 28): the chunk count, the
 * list's name, the chunk type, its size in bytes and the block ids it covers, in the order of
 * CacheRegistry.Meta's fields. Nothing in the tree writes the record; the order is Meta's.
 */
public final class MetaDecoder implements KtFunction1 {
    public final int kind;

    public MetaDecoder(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object o) {
        try {
            MessageUnpacker reader = (MessageUnpacker) o;
            CacheUnpacker in = reader.input;
            int count = in.readInt();
            String name = reader.readString();
            int type = in.readInt();
            long size = reader.readLong();
            int length = in.readArrayHeader();
            long[] offsets = new long[length];
            for (int i = 0; i < length; i++) {
                offsets[i] = reader.readLong();
            }
            return new CacheRegistry.Meta(count, name == null ? "" : name, type, size, offsets);
        } catch (Throwable t) {
            throw MetaDecoder.<RuntimeException>sneakyThrow(t);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
