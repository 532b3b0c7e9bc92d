package unnamed;

/**
 * The ad request service client's flag: the Play services version that the client asks for. Its
 * key is its field's name; below zero (the default) the client keeps the Play services version
 * that it was built against.
 */
public final class Flags2 {
    public static final WireBuffer flag = WireBuffer.ofLong(-1L, "flag");

    private Flags2() {
    }
}
