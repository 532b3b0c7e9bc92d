package unnamed;

/** A subtitle decoder's input buffer (ExoPlayer's SubtitleInputBuffer) that tells its flags by hasFlag. */
public class InputBufferBase extends com.google.android.exoplayer2.text.SubtitleInputBuffer {
    public final boolean hasFlag(int flag) {
        return getFlag(flag);
    }
}
