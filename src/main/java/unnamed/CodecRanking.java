package unnamed;

/** How decoders are ranked when several can play a format: a higher score is tried first. */
public final class CodecRanking {
    private CodecRanking() {
    }

    /** Scores one decoder (its codec info); Helper prefers the software decoders this way. */
    public interface Scorer {
        int rankCodec(Object codecInfo);
    }
}
