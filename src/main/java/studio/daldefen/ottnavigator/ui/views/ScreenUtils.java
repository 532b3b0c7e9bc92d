package studio.daldefen.ottnavigator.ui.views;

import android.content.Context;
import android.content.res.Configuration;

/** The screen's current size in dp, as the configuration gives it (NowPlayingCard sizes its cover by it). */
public final class ScreenUtils {
    private ScreenUtils() {
    }

    public static Size getSize(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        return new Size(configuration.screenWidthDp, configuration.screenHeightDp);
    }

    /** A width and a height in dp. */
    public static final class Size {
        public final int width;
        public final int height;

        public Size(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }
}
