/*
 * A FrameLayout built from a Context alone; its scale-type and media-content setters keep no state
 * and leave the view unchanged.
 */
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

@Deprecated
public final class DeprecatedMediaView extends FrameLayout
{
    public DeprecatedMediaView(Context context) {
        super(context);
    }

    public void setImageScaleType(ImageView.ScaleType scaleType) {
    }

    public void setMediaContent(AdMediaContent mediaContent) {
    }
}
