package unnamed;

/** Receives the timed cues that a subtitle parser makes from one sample (ByteChunkCallback). */
public interface OutputCallback {
    void emit(SubtitleEvent event);
}
