package unnamed;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

/**
 * Builds TrackSelectionParams: the base constraints of FilterSettings plus the selector's flags,
 * the per-renderer selection overrides and the disabled renderers. The flags start as the
 * selector's defaults: constraints may be exceeded when nothing fits, adaptive selections may be
 * several and may switch non-seamlessly; mixing MIME types or channel counts is not allowed.
 */
public final class TrackSelectionParamsBuilder extends FilterSettings {
    public boolean exceedAudioChannels = true;
    public boolean exceedVideoConstraints = true;
    public boolean allowMultipleAdaptive = true;
    public boolean allowVideoNonSeamless = true;
    public boolean allowAudioMixedChannelCounts;
    public boolean allowVideoMixedMimeTypes;
    public boolean allowMultipleVideo;
    public final SparseArray selectionOverrides = new SparseArray();
    public final SparseBooleanArray rendererDisabledFlags = new SparseBooleanArray();

    @SuppressWarnings("deprecation")
    public TrackSelectionParamsBuilder() {
        super();
    }
}
