/*
 * Show-description view with the VOD layout, whose media setup and large-preview switch do
 * nothing, so it adds no poster sizing or video preview.
 */
package studio.daldefen.ottnavigator.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import appnovatica.stbp.R;

public final class ShowDescriptionViewVod extends ShowDescriptionView {

    public ShowDescriptionViewVod(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.show_desc_view_vod;
    }

    @Override
    public final void initMediaViews() {
    }

    @Override
    public void setLargePreview(boolean largePreview) {
    }
}
