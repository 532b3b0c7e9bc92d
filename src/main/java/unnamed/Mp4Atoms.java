package unnamed;

/**
 * MP4 box constants and header readers that the pssh parser needs (after ExoPlayer's Atom, which
 * its library keeps package-private): the pssh box type and a full box's version.
 */
public final class Mp4Atoms {
    /** The box type "pssh". */
    public static final int PSSH_TYPE = 0x70737368;

    private Mp4Atoms() {
    }

    /** The version byte of a full box's version-and-flags word. */
    public static int versionOf(int fullAtomInt) {
        return (fullAtomInt >> 24) & 0xFF;
    }
}
