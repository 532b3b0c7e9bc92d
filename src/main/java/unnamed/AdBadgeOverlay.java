package unnamed;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.widget.RelativeLayout;

/** A stand-in for the ad SDK's internals: no ad is ever loaded, so this is only the layout an ad badge would sit in, with square corners. */
public final class AdBadgeOverlay extends RelativeLayout {
    public static final float[] CORNER_RADII = new float[8];
    public AnimationDrawable animation;

    public AdBadgeOverlay(Context context) {
        super(context);
    }
}
