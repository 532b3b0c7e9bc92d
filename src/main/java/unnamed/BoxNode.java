package unnamed;

/** A box of an MP4 file: its four-character type, packed big-endian into an int. */
public abstract class BoxNode {
    public final int type;

    public BoxNode(int type) {
        this.type = type;
    }

    /** The type as its four characters, e.g. 0x6D6F6F76 gives "moov". */
    public static String typeName(int type) {
        return "" + (char) ((type >> 24) & 0xFF) + (char) ((type >> 16) & 0xFF) + (char) ((type >> 8) & 0xFF) + (char) (type & 0xFF);
    }

    @Override
    public String toString() {
        return typeName(this.type);
    }
}
