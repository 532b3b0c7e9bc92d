package unnamed;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;

/** Makes the delegates that handle a stream, one set for each use. */
public interface DelegateFactory extends ExtractorsFactory {
    Extractor[] createDelegates();

    // The delegates are ExoPlayer extractors, so this factory serves wherever an ExtractorsFactory is asked for.
    @Override
    default Extractor[] createExtractors() {
        return createDelegates();
    }
}
