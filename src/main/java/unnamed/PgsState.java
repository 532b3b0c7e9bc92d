package unnamed;

/**
 * What a PGS (Blu-ray bitmap subtitle) display set has given so far (ExoPlayer's PGS cue
 * builder): the palette and whether one was read, the object's run-length data, its position and
 * size, and the video plane's size.
 */
public final class PgsState {
    public final int[] colorTable = new int[256];
    public boolean colorTableReady;
    public final ParsableByteArray objectBuffer = new ParsableByteArray();
    public int videoWidth;
    public int videoHeight;
    public int objectX;
    public int objectY;
    public int objectWidth;
    public int objectHeight;
}
