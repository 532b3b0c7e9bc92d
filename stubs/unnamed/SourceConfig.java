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

    /**
     * A hidden string that the string obfuscator placed under this class's name (the address of a
     * stream provider, SwitchFunction5 kind 16): each is its own name and index; nothing is decoded.
     */
    public static String create(int index) {
        return "SourceConfig_" + index;
    }
}
