package unnamed;

import android.content.Context;

/*
 * Plain stand-in for ExoPlayer 1.x's DASH track selector (that engine is not served; see
 * DashPlayer), no engine: what DashSourceLoader hands each chunk source (0, 1 and 2 for its video,
 * audio and text sources). Nothing selects tracks with it.
 */
public final class SourceConfig {
    public SourceConfig(int type, Context context, boolean flag) {
    }
}
