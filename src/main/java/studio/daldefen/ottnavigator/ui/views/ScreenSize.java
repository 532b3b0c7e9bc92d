package studio.daldefen.ottnavigator.ui.views;

import android.content.Context;
import android.content.res.Configuration;

/** The screen's size class, as the configuration reports it (the catalogue sizes its tiles by it). */
public final class ScreenSize {
    private ScreenSize() {
    }

    /** True for a large or extra-large screen (Configuration.screenLayout's size bits). */
    public static boolean isLarge(Context context) {
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
