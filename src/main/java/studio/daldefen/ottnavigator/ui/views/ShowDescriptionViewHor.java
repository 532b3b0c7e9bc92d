/*
 * Horizontal show-description view that sizes its poster and optional video preview in dp,
 * starting at 220 by 120 and switching to 352 by 192 for the large preview. The preview view is
 * built at most once, as a SurfaceView or a VideoView depending on the codec, and added to the
 * media holder.
 */
package studio.daldefen.ottnavigator.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

import appnovatica.stbp.R;

import unnamed.Objects2;

import unnamed.UiUtils;

public final class ShowDescriptionViewHor extends ShowDescriptionView {

    public int posterWidth;
    public int posterHeight;

    public ShowDescriptionViewHor(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        posterWidth = 220;
        posterHeight = 120;
        // Posters are allowed here whatever the base class would decide.
        setPosterAllowedAlways(true);
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.show_desc_view_h;
    }

    @Override
    public final void initMediaViews() {
        boolean allowed = getVideoPreviewAllowed();
        int codec = 0;
        // A preview is built only when previews are allowed and the showVideoPreview setting
        // equals true.
        if (allowed && Objects2.areEqual(getShowVideoPreview(), true)) {
            // The initialized flag is set first, so a later call never adds a second preview view.
            if (!getMediaVideoSizeInitialized()) {
                setMediaVideoSizeInitialized(true);
                ViewGroup holder = findViewById(R.id.media_holder);
                boolean overlay = true;
                (holder != null ? holder.getLayoutParams() : null).width = UiUtils.dpToPx(posterWidth);
                codec = getCodecForPreview();
                // Codecs 1 and 3 get a plain SurfaceView; others get a VideoView, which is made
                // non-clickable, non-focusable and disabled so it takes no input.
                SurfaceView pV = (codec == 1 || codec == 3) ? new SurfaceView(getContext()) : new VideoView(getContext());
                if (pV instanceof VideoView) {
                    boolean interactive = false;
                    pV.setClickable(interactive);
                    pV.setFocusable(interactive);
                    pV.setEnabled(interactive);
                }
                // The preview sits in the media-overlay Z order and starts fully transparent, so
                // nothing shows until its alpha is raised.
                pV.setZOrderMediaOverlay(overlay);
                pV.setAlpha(0f);
                setVideoPreview(pV);
                if (holder != null) {
                    // The preview fills the holder's width and takes the poster height in dp.
                    holder.addView(pV, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, UiUtils.dpToPx(posterHeight), Gravity.CENTER));
                }
            }
        }
        // The poster is sized once, to the current posterWidth by posterHeight in dp.
        if (!getMediaSizeInitialized()) {
            View posterV = getPoster();
            if (posterV != null) {
                ViewGroup.LayoutParams params = posterV.getLayoutParams();
                if (params != null) {
                    params.width = UiUtils.dpToPx(posterWidth);
                    params.height = UiUtils.dpToPx(posterHeight);
                }
            }
            setMediaSizeInitialized(true);
        }
        // The base setup runs after the sizes are applied here.
        super.initMediaViews();
    }

    @Override
    public void setLargePreview(boolean value) {
        storeLargePreview(value);
        int largeHeight = 192;
        int largeWidth = 352;
        int smallWidth = 220;
        int smallHeight = 120;
        posterWidth = isLargePreview() ? largeWidth : smallWidth;
        posterHeight = isLargePreview() ? largeHeight : smallHeight;
        ViewGroup.LayoutParams holderP = getHolder().getLayoutParams();
        if (holderP != null) {
            holderP.height = UiUtils.dpToPx(posterHeight);
        }
        View posterV = getPoster();
        if (posterV != null) {
            ViewGroup.LayoutParams params = posterV.getLayoutParams();
            if (params != null) {
                params.width = UiUtils.dpToPx(posterWidth);
                params.height = UiUtils.dpToPx(posterHeight);
            }
        }
    }
}
