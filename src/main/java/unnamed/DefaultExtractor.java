package unnamed;

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.PositionHolder;

import java.io.EOFException;
import java.io.IOException;

/**
 * An extractor that a factory lambda hands out where the code does not name the container it
 * reads: it sniffs the input with each of ExoPlayer's default extractors and reads through the
 * first that recognises it.
 */
public class DefaultExtractor implements Extractor {
    private final Extractor[] candidates = new DefaultExtractorsFactory().createExtractors();
    private Extractor chosen;
    private ExtractorOutput output;

    @Override
    public boolean sniff(ExtractorInput input) throws IOException {
        for (Extractor candidate : candidates) {
            try {
                if (candidate.sniff(input)) {
                    choose(candidate);
                    return true;
                }
            } catch (EOFException ignored) {
                // Too short for this format; the next one may still match.
            } finally {
                input.resetPeekPosition();
            }
        }
        return false;
    }

    @Override
    public void init(ExtractorOutput output) {
        this.output = output;
        if (chosen != null) {
            chosen.init(output);
        }
    }

    @Override
    public int read(ExtractorInput input, PositionHolder seekPosition) throws IOException {
        if (chosen == null && !sniff(input)) {
            throw new IOException("No extractor recognises the input");
        }
        return chosen.read(input, seekPosition);
    }

    @Override
    public void seek(long position, long timeUs) {
        if (chosen != null) {
            chosen.seek(position, timeUs);
        }
    }

    @Override
    public void release() {
        for (Extractor candidate : candidates) {
            candidate.release();
        }
    }

    private void choose(Extractor candidate) {
        if (chosen != candidate) {
            chosen = candidate;
            if (output != null) {
                candidate.init(output);
            }
        }
    }
}
