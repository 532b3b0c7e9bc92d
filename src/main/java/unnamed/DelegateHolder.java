/*
 * Holds one ExoPlayer extractor, fixed at construction, for later readers.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.Extractor;

public final class DelegateHolder {
    public final Extractor delegate;

    public DelegateHolder(Extractor delegate) {
        this.delegate = delegate;
    }
}
