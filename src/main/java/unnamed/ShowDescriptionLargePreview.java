/*
 * Extends the show description view so that its poster and video preview take one of two sizes,
 * 352 by 192 dp when large and 220 by 120 dp otherwise. setLargePreview picks the size and resizes
 * the holder and poster already present; initMediaViews reads the same two fields to build the
 * video preview once and size the poster once, then calls the parent. Until setLargePreview runs,
 * both size fields are 0.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import np.NPFog;

import studio.daldefen.ottnavigator.ui.views.SafeVideoView;
import studio.daldefen.ottnavigator.ui.views.ShowDescriptionView;

public final class ShowDescriptionLargePreview extends ShowDescriptionView {
    public int largePreviewHeight;
    public int largePreviewWidth;

    public ShowDescriptionLargePreview(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    @Override
    public void setLargePreview(boolean z) {
        storeLargePreview(z);
        this.largePreviewWidth = isLargePreview() ? 352 : 220;
        this.largePreviewHeight = isLargePreview() ? 192 : 120;
        // The holder receives only a height; its width stays as the layout sets it.
        ViewGroup.LayoutParams layoutParams = getHolder().getLayoutParams();
        if (layoutParams != null) {
            int i = this.largePreviewHeight;
            layoutParams.height = UiUtils.dpToPx(i);
        }
        View poster = getPoster();
        if (poster != null) {
            ViewGroup.LayoutParams layoutParams2 = poster.getLayoutParams();
            if (layoutParams2 != null) {
                int i2 = this.largePreviewWidth;
                layoutParams2.width = UiUtils.dpToPx(i2);
                layoutParams2.height = UiUtils.dpToPx(this.largePreviewHeight);
            }
        }
    }

    /** Shows or hides the detail lines under the title (genre, credits, description); the guide's preview hides them. */
    public void setDetailsVisible(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        // Null entries are skipped, so a layout that lacks any of these views still works, and
        // GONE also releases their space.
        for (View view : new View[]{genreView, creditsView, descriptionView}) {
            if (view != null) {
                view.setVisibility(visibility);
            }
        }
    }

    @Override
    public int getLayoutResId() {
        return appnovatica.stbp.R.layout.show_desc_view_h;
    }

    @Override
    public void initMediaViews() {
        ViewGroup.LayoutParams layoutParams;
        // Builds the preview only when it is allowed, the show-preview flag is exactly TRUE (null
        // counts as no) and this has not yet run; the flag is set first so that later calls skip
        // this block.
        if (getVideoPreviewAllowed() && Objects2.areEqual(getShowVideoPreview(), Boolean.TRUE) && !getMediaVideoSizeInitialized()) {
            setMediaVideoSizeInitialized(true);
            ViewGroup viewGroup = (ViewGroup) findViewById(NPFog.d(2137090732));
            ViewGroup.LayoutParams layoutParams2 = viewGroup.getLayoutParams();
            int i = this.largePreviewWidth;
            layoutParams2.width = UiUtils.dpToPx(i);
            int codecForPreview = getCodecForPreview();
            // Codec values 1 and 3 get a plain SurfaceView and every other value a SafeVideoView;
            // only a SafeVideoView is made unclickable, unfocusable and disabled below.
            SurfaceView safeVideoView = (codecForPreview == 1 || codecForPreview == 3) ? new SurfaceView(getContext()) : new SafeVideoView(getContext(), null, 0, 6, null);
            if (safeVideoView instanceof SafeVideoView) {
                safeVideoView.setClickable(false);
                safeVideoView.setFocusable(false);
                safeVideoView.setEnabled(false);
            }
            safeVideoView.setZOrderMediaOverlay(true);
            // The surface starts fully transparent, so nothing shows until its alpha is raised.
            safeVideoView.setAlpha(0.0f);
            setVideoPreview(safeVideoView);
            viewGroup.addView(safeVideoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UiUtils.dpToPx(this.largePreviewHeight), Gravity.CENTER));
        }
        // The flag is set even when the poster or its layout params are missing, so the sizing is
        // not retried on later calls.
        if (!getMediaSizeInitialized()) {
            View poster = getPoster();
            if (!(poster == null || (layoutParams = poster.getLayoutParams()) == null)) {
                int i2 = this.largePreviewWidth;
                layoutParams.width = UiUtils.dpToPx(i2);
                layoutParams.height = UiUtils.dpToPx(this.largePreviewHeight);
            }
            setMediaSizeInitialized(true);
        }
        super.initMediaViews();
    }
}
