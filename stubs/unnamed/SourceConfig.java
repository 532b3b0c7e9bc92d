package unnamed;

import android.content.Context;

/*
 * Stand-in for the DASH track selector of the ExoPlayer 1.x engine behind DashPlayer (not served,
 * see DashPlayer): which adaptation sets a chunk source takes (0 video, 1 audio, 2 text) and, for
 * video, the context whose display the representations are filtered for.
 */
public final class SourceConfig {
    public final int adaptationSetType;
    public final Context context;
    public final boolean filterVideoRepresentations;

    public SourceConfig(int adaptationSetType, Context context, boolean filterVideoRepresentations) {
        this.adaptationSetType = adaptationSetType;
        this.context = context;
        this.filterVideoRepresentations = filterVideoRepresentations;
    }
}
