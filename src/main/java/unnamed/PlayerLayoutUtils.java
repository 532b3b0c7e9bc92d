/*
 * Computes where the video surface and the frame that clips it sit inside the player layout, and
 * then posts the matching layout params to the main thread. The inputs are video size, pixel
 * aspect, a padding preference, the resize mode, zoom factors and a height cut. Picture-in-picture
 * forces resize mode 1, zoom 1, no padding and no cut. The class also places an overlay TextView
 * in one of six positions with a theme font size, and turns resize-mode numbers into labels.
 */
package unnamed;

import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import appnovatica.stbp.R;

import java.lang.ref.WeakReference;

import studio.daldefen.ottnavigator.BaseApplication;

public final class PlayerLayoutUtils {
    public static void layoutPlacement(
            final int vWidth,
            final int vHeight,
            final int videoWidth,
            final int videoHeight,
            final double sarFactor,
            final double layoutWidth,
            final double layoutHeight,
            final int resizeModeIndex,
            final double zoomX,
            final double zoomY,
            final int cutHeight,
            final View vSurface,
            final FrameLayout vFrame,
            final boolean isPip
    ) {
        int[] externalSubtitleMargin1;
        int sc;
        final double zoomX1;
        final double zoomY1;
        int cutHeight1;
        Placement placement = null;
        // In picture-in-picture the mode is 1, which resizeModeLabel names as fit.
        final int resizeMode = isPip ? 1 : resizeModeIndex;
        if (isPip) {
            // Both branches give four zero margins, so the available area below equals the layout
            // size.
            externalSubtitleMargin1 = new int[4];
        } else {
            externalSubtitleMargin1 = new int[]{0, 0, 0, 0};
        }
        int[] externalSubtitleMargin = externalSubtitleMargin1;
        if (isPip) {
            sc = 0;
        } else {
            // negative values shrink the picture by a percentage, others are a padding in dp
            int dp = (int) Prefs.playerPadding.getLong(true);
            // A preference of 20 becomes dpToPx(20) pixels of padding, while -10 stays -10 and is
            // read below as 90 percent.
            if (dp >= 0) {
                sc = UiUtils.dpToPx(dp);
            } else {
                sc = dp;
            }
        }
        if (isPip) {
            zoomX1 = 1.0d;
        } else {
            zoomX1 = zoomX;
        }
        if (isPip) {
            zoomY1 = 1.0d;
        } else {
            zoomY1 = zoomY;
        }
        if (isPip) {
            cutHeight1 = 0;
        } else {
            cutHeight1 = cutHeight;
        }
        // Video and layout sizes must each exceed 1; otherwise placement stays null and nothing is
        // posted.
        if (videoWidth > 1 && videoHeight > 1 && !(layoutWidth <= 1.0d) && !(layoutHeight <= 1.0d)) {
            // NaN, infinite, zero or negative aspect values fall back to square pixels (1.0).
            double pixelRatio = Math.abs(sarFactor) <= Double.MAX_VALUE && sarFactor > 0.0d ? sarFactor : 1.0d;
            double availWidth = layoutWidth - externalSubtitleMargin[0] - externalSubtitleMargin[2];
            double availHeight = layoutHeight - externalSubtitleMargin[1] - externalSubtitleMargin[3];
            KotlinPair zoomDim;
            if (sc < 0) {
                // For sc = -10 the percent is 90, so a 1920x1080 area becomes 1728x972.
                double percent = sc + 100;
                Double width = availWidth * percent / 100.0d;
                Double height = percent * availHeight / 100.0d;
                zoomDim = new KotlinPair<>(width, height);
            } else {
                // Padding is taken from both sides, so sc = 20 removes 40 px from each dimension.
                double px = sc * 2;
                Double width = availWidth - px;
                Double height = availHeight - px;
                zoomDim = new KotlinPair<>(width, height);
            }
            double zoomWidth = ((Number) zoomDim.first).doubleValue();
            double zoomHeight = ((Number) zoomDim.second).doubleValue();
            // If the padding leaves 1 px or less in either direction, no placement is made.
            if (!(zoomWidth <= 1.0d) && !(zoomHeight <= 1.0d)) {
                // These offsets center the padded box inside the available area.
                double areaX = (availWidth - zoomWidth) / 2.0d + externalSubtitleMargin[0];
                double areaY = (availHeight - zoomHeight) / 2.0d + externalSubtitleMargin[1];
                double aspect;
                if (resizeMode == 6) {
                    // forced 16:9
                    aspect = 1.7777777777777777d;
                } else {
                    // Aspect is the displayed width over height, for example 720 * (16/15) / 576 =
                    // 1.333.
                    aspect = videoWidth * pixelRatio / videoHeight;
                }
                double zoomRatio = zoomWidth / zoomHeight;
                // cmp > 0 means the box is wider than the video.
                int cmp = zoomRatio > aspect ? 1 : zoomRatio == aspect ? 0 : -1;
                KotlinPair sizeType;
                // The default fit keeps the whole picture, for example a 1920x1080 box with aspect
                // 1.333 gives 1440x1080.
                if (cmp > 0) {
                    Double width = zoomHeight * aspect;
                    Double height = zoomHeight;
                    sizeType = new KotlinPair<>(width, height);
                } else {
                    Double width = zoomWidth;
                    Double height = zoomWidth / aspect;
                    sizeType = new KotlinPair<>(width, height);
                }
                // Mode 2 fills the box width and lets the height overflow. Mode 3 fills the
                // opposite dimension to fit, so the box is covered. Mode 4 enlarges the fit size
                // by 4/3. Mode 5 stretches to the box. Any other mode keeps the fit size.
                if (resizeMode != 2) {
                    if (resizeMode != 3) {
                        if (resizeMode != 4) {
                            if (resizeMode == 5) {
                                Double width = zoomWidth;
                                Double height = zoomHeight;
                                sizeType = new KotlinPair<>(width, height);
                            }
                        } else {
                            // For example, a fit size of 1440x1080 becomes 1920x1440.
                            Double width = ((Number) sizeType.first).doubleValue() * 4.0d / 3.0d;
                            Double height = ((Number) sizeType.second).doubleValue() * 4.0d / 3.0d;
                            sizeType = new KotlinPair<>(width, height);
                        }
                    } else if (cmp > 0) {
                        Double width = zoomWidth;
                        Double height = zoomWidth / aspect;
                        sizeType = new KotlinPair<>(width, height);
                    } else {
                        Double width = aspect * zoomHeight;
                        Double height = zoomHeight;
                        sizeType = new KotlinPair<>(width, height);
                    }
                } else {
                    Double width = zoomWidth;
                    Double height = zoomWidth / aspect;
                    sizeType = new KotlinPair<>(width, height);
                }
                double fitWidth = ((Number) sizeType.first).doubleValue();
                double fitHeight = ((Number) sizeType.second).doubleValue();
                // Zoom scales the chosen size on each axis on its own.
                double zoomedWidth = fitWidth * zoomX1;
                double zoomedHeight = fitHeight * zoomY1;
                // The frame is clipped to the box, and its height also loses cutHeight but never
                // drops below 1. The surface keeps the full zoomed size and may be larger than the
                // frame.
                double frWidth = Math.min(zoomWidth, zoomedWidth);
                double frHeight = Math.max(1.0d, Math.min(zoomHeight, zoomedHeight) - cutHeight1);
                // The frame is centered in the box and shifted by the padding offset.
                int fX = kotlin.math.MathKt.roundToInt((zoomWidth - frWidth) / 2.0d + areaX);
                int fY = kotlin.math.MathKt.roundToInt((zoomHeight - frHeight) / 2.0d + areaY);
                int fW = kotlin.math.MathKt.roundToInt(frWidth);
                int fH = kotlin.math.MathKt.roundToInt(frHeight);
                // These offsets are negative when the surface overflows the frame, which centers
                // the overflow. In cover mode a 1920x1080 box with aspect 1.333 gives a surface
                // 1440 high in a frame 1080 high, so sY = -180.
                int sX = kotlin.math.MathKt.roundToInt((frWidth - zoomedWidth) / 2.0d);
                int sY = kotlin.math.MathKt.roundToInt((frHeight - zoomedHeight) / 2.0d);
                // The zoomed size is scaled by vWidth/videoWidth and vHeight/videoHeight and
                // rounded up.
                int srW = (int) Math.ceil(vWidth * zoomedWidth / videoWidth);
                int srH = (int) Math.ceil(vHeight * zoomedHeight / videoHeight);
                placement = new Placement(fX, fY, fW, fH, sX, sY, srW, srH);
            }
        }
        final Placement target = placement;
        if (target == null) {
            return;
        }
        // The delay is -1 here, so the params are posted at once; postDelayed runs only for a
        // positive delay.
        long delay = Integer.valueOf(-1).longValue();
        // The action checks the weak reference and the window attachment first, so it changes
        // nothing once the surface is gone or detached.
        final WeakReference<View> ref = new WeakReference<>(vSurface);
        final Runnable applyAction = new Runnable() {
            @Override
            public final void run() {
                try {
                    View attached = ref.get();
                    if (attached == null || !attached.isAttachedToWindow()) {
                        return;
                    }
                    // The casts need both views to sit inside FrameLayouts. Gravity START|TOP
                    // makes the margins act as offsets from the parent's top-left corner.
                    FrameLayout.LayoutParams frameParams = (FrameLayout.LayoutParams) vFrame.getLayoutParams();
                    frameParams.width = target.frameW;
                    frameParams.height = target.frameH;
                    frameParams.gravity = Gravity.START | Gravity.TOP;
                    frameParams.setMargins(target.frameX, target.frameY, 0, 0);
                    vFrame.setLayoutParams(frameParams);
                    FrameLayout.LayoutParams surfaceParams = (FrameLayout.LayoutParams) vSurface.getLayoutParams();
                    surfaceParams.width = target.surfaceW;
                    surfaceParams.height = target.surfaceH;
                    surfaceParams.gravity = Gravity.START | Gravity.TOP;
                    surfaceParams.setMargins(target.surfaceX, target.surfaceY, 0, 0);
                    vSurface.setLayoutParams(surfaceParams);
                    vSurface.invalidate();
                } catch (Exception e) {
                    // Failures are logged so that nothing is thrown from the posted main-thread
                    // task.
                    TaskUtils.logError(e, null);
                }
            }
        };
        if (delay <= 0L) {
            TaskUtils.mainHandler.getValue().post(applyAction);
            return;
        }
        TaskUtils.mainHandler.getValue().postDelayed(applyAction, delay);
    }

    /**
     * Corner 0 hides the view. Corners 1 to 6 set top-right, bottom-right, bottom-left, top-left,
     * top-center or bottom-center. Any other value keeps the current gravity but still sets the
     * text size.
     */
    public static void applyGravityAndFont(final TextView view, int corner) {
        if (corner == 0) {
            view.setVisibility(View.GONE);
            return;
        }
        final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
        switch (corner) {
            case 1:
                layoutParams.gravity = Gravity.TOP | Gravity.RIGHT;
                break;
            case 2:
                layoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
                break;
            case 3:
                layoutParams.gravity = Gravity.BOTTOM | Gravity.LEFT;
                break;
            case 4:
                layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
                break;
            case 5:
                layoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                break;
            case 6:
                layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                break;
        }
        view.setLayoutParams(layoutParams);
        // The text size is given in pixels from the font_huge attribute when largeText is on, and
        // from font_large otherwise.
        if (Prefs.largeText.getBoolean(true)) {
            // Pixels, matching the theme dimension.
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, UiUtils.getThemeDimension(R.attr.font_huge, view.getContext()));
        } else {
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, UiUtils.getThemeDimension(R.attr.font_large, view.getContext()));
        }
    }

    /**
     * Any value outside 2 to 6 falls back to the fit label, the same as 1.
     */
    public static String resizeModeLabel(int i) {
        if (i == 1) {
            return BaseApplication.instance.getString(R.string.settings_player_resize_mode_fit);
        }
        if (i == 2) {
            return BaseApplication.instance.getString(R.string.settings_player_resize_mode_zoom);
        }
        if (i == 3) {
            return BaseApplication.instance.getString(R.string.settings_player_resize_mode_cover);
        }
        if (i == 4) {
            return BaseApplication.instance.getString(R.string.settings_player_resize_mode_side_bars);
        }
        if (i == 5) {
            return BaseApplication.instance.getString(R.string.settings_player_resize_mode_fill);
        }
        if (i == 6) {
            return BaseApplication.instance.getString(R.string.settings_player_resize_mode_force_16_9);
        }
        return BaseApplication.instance.getString(R.string.settings_player_resize_mode_fit);
    }

    /**
     * Frame rectangle in layout coordinates, plus the surface offset and size relative to the
     * frame, as computed by layoutPlacement.
     */
    public static final class Placement {
        public final int frameX;
        public final int frameY;
        public final int frameW;
        public final int frameH;
        public final int surfaceX;
        public final int surfaceY;
        public final int surfaceW;
        public final int surfaceH;

        public Placement(int frameX, int frameY, int frameW, int frameH, int surfaceX, int surfaceY, int surfaceW, int surfaceH) {
            this.frameX = frameX;
            this.frameY = frameY;
            this.frameW = frameW;
            this.frameH = frameH;
            this.surfaceX = surfaceX;
            this.surfaceY = surfaceY;
            this.surfaceW = surfaceW;
            this.surfaceH = surfaceH;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Placement)) {
                return false;
            }
            Placement placement = (Placement) other;
            if (this.frameX != placement.frameX) {
                return false;
            }
            if (this.frameY != placement.frameY) {
                return false;
            }
            if (this.frameW != placement.frameW) {
                return false;
            }
            if (this.frameH != placement.frameH) {
                return false;
            }
            if (this.surfaceX != placement.surfaceX) {
                return false;
            }
            if (this.surfaceY != placement.surfaceY) {
                return false;
            }
            if (this.surfaceW != placement.surfaceW) {
                return false;
            }
            return this.surfaceH == placement.surfaceH;
        }

        @Override
        public final int hashCode() {
            // Nests Helper.hashCombine from frameX out to surfaceH with 31 at each step, so it
            // covers the same eight fields that equals compares.
            return Integer.hashCode(this.surfaceH) + Helper.hashCombine(this.surfaceW, Helper.hashCombine(this.surfaceY, Helper.hashCombine(this.surfaceX, Helper.hashCombine(this.frameH, Helper.hashCombine(this.frameW, Helper.hashCombine(this.frameY, Integer.hashCode(this.frameX) * 31, 31), 31), 31), 31), 31), 31);
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("Placement(frameX=");
            sb.append(this.frameX);
            sb.append(", frameY=");
            sb.append(this.frameY);
            sb.append(", frameW=");
            sb.append(this.frameW).append(", frameH=").append(this.frameH).append(", surfaceX=");
            sb.append(this.surfaceX).append(", surfaceY=").append(this.surfaceY).append(", surfaceW=");
            return sb.append(this.surfaceW).append(", surfaceH=").append(this.surfaceH).append(")").toString();
        }
    }
}
