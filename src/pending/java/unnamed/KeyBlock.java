/*
 * Base for 32-byte key blocks built from a Builder: the constructor copies version, lifetime, id
 * and extra into type, timestamp, flags and length, and toBytes writes those four at fixed
 * offsets.
 */
package unnamed;

public abstract class KeyBlock {
    public final int type;
    public final long timestamp;
    public final int flags;

    public final int length;

    public KeyBlock(Builder builder) {
        this.type = builder.version;
        this.timestamp = builder.lifetime;
        this.flags = builder.id;
        this.length = builder.extra;
    }

    public byte[] toBytes() {
        byte[] bytes = new byte[32];
        SerialBase.writeIntBigEndian(this.type, bytes, 0);
        SerialBase.writeLongBigEndian(this.timestamp, bytes, 4);
        SerialBase.writeIntBigEndian(this.flags, bytes, 12);
        // Type fills 4 bytes, timestamp 8 and flags 4, so bytes 16 to 27 are never written and
        // stay zero.
        SerialBase.writeIntBigEndian(this.length, bytes, 28);
        return bytes;
    }

    public abstract static class Builder<T extends Builder> {
        public final int id;
        public int version = 0;
        public long lifetime = 0;
        public int extra = 0;

        public Builder(int id) {
            this.id = id;
        }
    }
}
