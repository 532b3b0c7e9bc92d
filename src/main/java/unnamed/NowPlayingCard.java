/*
 * Builds a full-screen radio now-playing view in code and drives it through the card's methods.
 * The constructor lays out the waves, the centred cover and text column, and the corner clock.
 * applyStyle sets the accent and background from a palette. bindNowPlaying fills in the texts and
 * picks a cover from the cache or a fetch. The clock (ClockTicker) and the content drift
 * (FloatingAnimator with WaveUpdateListener/WaveRefresher) run as self-rescheduling main-thread
 * chains that check the root's attachment and the paused flag. currentCoverKey is what lets
 * asynchronous cover loads be discarded when they are stale.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import appnovatica.stbp.R;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;

import studio.daldefen.ottnavigator.ui.radio.RadioWavesView;
import studio.daldefen.ottnavigator.ui.views.OutlineTextView;
import studio.daldefen.ottnavigator.ui.views.ScreenUtils;

/**
 * Now-playing card for radio playback: a cover with title and subtitle in the
 * centre, {@link RadioWavesView} rings drawn around the cover, and a clock in
 * the top-right corner. The cover comes from {@link RadioCoverCache} when it
 * has a bitmap for the current artist, otherwise it is fetched for the channel.
 */
public final class NowPlayingCard {

    public final FragmentActivity context;
    public final LambdaTask listener;

    public final FrameLayout root;
    public final RadioWavesView radioWaves;

    public final LinearLayout content;
    public final ImageView coverImage;
    public final OutlineTextView titleView;
    public final OutlineTextView subtitleView;
    public final OutlineTextView clockView;

    /**
     * Final cover side length in pixels, kept from the constructor's computation.
     */
    public final int coverSizePx;

    /**
     * Key of the cover currently shown or being fetched: "cover:" plus the artist on a cache hit,
     * otherwise the channel key. It is compared both in bindNowPlaying and in CoverLoader.
     */
    public String currentCoverKey;
    /**
     * When true, updateClock and FloatingAnimator return without rescheduling, which ends both
     * chains.
     */
    public boolean paused;

    public NowPlayingCard(FragmentActivity ctx, LambdaTask onLongClick) {
        this.context = ctx;
        this.listener = onLongClick;

        this.root = new FrameLayout(ctx);
        // The waves are added first, so they sit behind the content and the clock in the
        // FrameLayout's drawing order.
        this.radioWaves = new RadioWavesView(ctx, null, 2, null);

        this.content = new LinearLayout(ctx);
        this.coverImage = new ImageView(ctx);
        this.titleView = new OutlineTextView(ctx, null, 0, 6, null);
        this.subtitleView = new OutlineTextView(ctx, null, 0, 6, null);
        this.clockView = new OutlineTextView(ctx, null, 0, 6, null);

        root.setClickable(true);
        root.setFocusable(false);
        root.setOnClickListener(new ClickDispatcher5(1, this));

        root.setElevation(UiUtils.dpToPx(32));
        root.addView(radioWaves, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));

        ScreenUtils.Size screen = ScreenUtils.getSize(ctx);
        // The cover side is 36% of the smaller screen dimension, passed through dpToPx. For a
        // 1920×1080 screen, that is dpToPx(388).
        float minDim = Math.min(screen.width, screen.height);
        int coverSize = UiUtils.dpToPx((int) (minDim * 0.36f));

        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);

        coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The outline provider together with clipToOutline crops the centre-cropped bitmap to the
        // provider's shape.
        coverImage.setOutlineProvider(new CoverOutlineProvider());
        coverImage.setClipToOutline(true);
        content.addView(coverImage, new LinearLayout.LayoutParams(coverSize, coverSize));

        coverSizePx = coverSize;

        // Each entry is (text view, font-size theme attribute, top margin in dp). The title gets
        // the large font and 22 dp above it. The subtitle gets the normal font and 6 dp.
        List<ArchiveTriple<?, ?, ?>> entries = Arrays.asList(
                new ArchiveTriple<OutlineTextView, Integer, Integer>(titleView, R.attr.font_large, 22),
                new ArchiveTriple<OutlineTextView, Integer, Integer>(subtitleView, R.attr.font_normal, 6)
        );
        for (ArchiveTriple<?, ?, ?> e :  entries) {
            // The unchecked cast works because both entries hold OutlineTextView, which the loop
            // only uses as a TextView.
            @SuppressWarnings("unchecked")
            ArchiveTriple<TextView, Integer, Integer> entry = (ArchiveTriple<TextView, Integer, Integer>) e;
            TextView view = entry.first;
            int fontAttr = entry.second;
            int topMargin = entry.third;

            view.setGravity(Gravity.CENTER);
            view.setMaxLines(2);
            view.setEllipsize(TextUtils.TruncateAt.END);

            TypedValue tv = new TypedValue();
            context.getTheme().resolveAttribute(fontAttr, tv, true);
            // getDimension returns pixels, so the size is set in COMPLEX_UNIT_PX to avoid scaling
            // it twice.
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, tv.getDimension(context.getResources().getDisplayMetrics()));

            // Each text is capped at 70% of the screen width (through dpToPx), so long titles wrap
            // to at most two lines and end in an ellipsis instead of widening the column.
            int maxWidth = UiUtils.dpToPx((int) (screen.width * 0.7f));
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(maxWidth,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.topMargin = UiUtils.dpToPx(topMargin);
            content.addView(view, lp);
        }

        titleView.setTextColor(UiUtils.getThemeColor(R.attr.fg_normal, context));
        subtitleView.setTextColor(UiUtils.getThemeColor(R.attr.fg_highlight, context));

        FrameLayout.LayoutParams contentLp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER);
        root.addView(content, contentLp);

        clockView.setTextColor(UiUtils.getThemeColor(R.attr.fg_normal, context));
        TypedValue tv = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.font_large, tv, true);
        clockView.setTextSize(TypedValue.COMPLEX_UNIT_PX, tv.getDimension(context.getResources().getDisplayMetrics()));
        clockView.setAlpha(0.8f);
        FrameLayout.LayoutParams clockLp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.END);
        int clockMargin = UiUtils.dpToPx(28);
        clockLp.topMargin = clockMargin;
        clockLp.setMarginEnd(UiUtils.dpToPx(36));
        root.addView(clockView, clockLp);

        radioWaves.setReach(1f);
    }

    public final void applyStyle(PaletteCache.ColorPair p) {
        radioWaves.setAccent(p.light);

        // ORing with 0xFF000000 forces the theme background to full opacity, so the gradient's
        // last stop is never translucent.
        int fallback = UiUtils.getThemeColor(R.attr.bg_dark, context) | 0xFF000000;
        // The top and middle stops blend the palette's dark colour with that background at 0.2 and
        // 0.65. The gradient then runs diagonally to the plain background at the bottom right.
        int top = ColorUtils.blend(0.2f, p.dark, fallback);
        int mid = ColorUtils.blend(0.65f, p.dark, fallback);
        int bottom = fallback;
        GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[]{top, mid, bottom});

        root.setBackground(gradient);
    }

    public final void bindNowPlaying() {
        Channel channel = PlayerManager.currentChannel;
        // With no current channel, the texts, cover and waves keep whatever they showed before.
        if (channel == null) {
            return;
        }
        String title = channel.displayName();
        titleView.setText(title);

        String artist = PlayerManager.lastUrl;
        String subtitle = artist != null ? artist : "";
        subtitleView.setText(subtitle);
        // The subtitle is hidden (GONE, which takes no space) when lastUrl is null or empty, so
        // the title sits closer to the cover.
        int visibility = (artist != null && artist.length() != 0) ? View.VISIBLE : View.GONE;
        subtitleView.setVisibility(visibility);

        Bitmap cached = RadioCoverCache.getCachedBitmap(artist);
        String key = cached != null ? Strings2.concat("cover:", artist) : channel.channelKey;

        // The cover is only changed when the key differs, so repeated binds for the same artist or
        // channel neither reset the image nor start another fetch.
        boolean sameKey = Objects2.isEqual(key, currentCoverKey);
        if (!sameKey) {
            currentCoverKey = key;
            if (cached != null) {
                coverImage.setImageBitmap(cached);
            } else {
                // A cache miss posts a CoverFetchAction for the channel. Its result must still
                // match currentCoverKey when it arrives.
                TaskUtils.runOnMainThread(new CoverFetchAction(channel, this, key, 5));
            }
        }
        radioWaves.startAnimation();
    }

    /** Schedules the next content drift 45 s from now. */
    public final void scheduleFloatAnimation(long delayMs) {
        // The delay passed in is stored on the new animator, which hands it back on its next run.
        // The post itself waits 45000 ms.
        FloatingAnimator animator = new FloatingAnimator(root != null ? new WeakReference(root) : null, this, delayMs);
        TaskUtils.mainHandler.getValue().postDelayed(animator, 45000L);
    }

    /** Centres the wave rings on the cover, relative to the root view. */
    public final void updateWaveCenter() {
        // Before layout, the root width is 0. Returning here avoids dividing by zero in the
        // fractions below.
        if (root.getWidth() == 0) {
            return;
        }
        int[] cover = new int[2];
        int[] parent = new int[2];
        coverImage.getLocationInWindow(cover);
        root.getLocationInWindow(parent);
        // The centre is a fraction of the root's size. Example: cover at window x 460, root at x
        // 100, cover 200 px wide, root 1000 px wide gives (460 − 100 + 100) / 1000 = 0.46.
        float cxLocal = (cover[0] - parent[0] + coverImage.getWidth() / 2f) / root.getWidth();
        radioWaves.setCenterX(cxLocal);
        float cyLocal = (cover[1] - parent[1] + coverImage.getHeight() / 2f) / root.getHeight();
        radioWaves.setCenterY(cyLocal);
        // The core radius is half the cover width, so the rings start at the cover's edge.
        radioWaves.setCoreRadius(coverImage.getWidth() / 2f);
        radioWaves.startAnimation();
    }

    public final void updateClock() {
        if (paused) {
            return;
        }
        // The displayed time is the current time plus TaskUtils.retryDelay, formatted according to
        // DateFormats.useAltFormat.
        clockView.setText(DateFormats.formatTimeFlag(System.currentTimeMillis() + TaskUtils.retryDelay, DateFormats.useAltFormat));
        long interval = Integer.valueOf(15000).longValue();
        // Each call schedules one ClockTicker 15 s later that calls back here. The chain ends when
        // the card is paused or the root is detached or collected.
        ClockTicker ticker = new ClockTicker(root != null ? new WeakReference(root) : null, this);
        if (interval <= 0L) {
            TaskUtils.mainHandler.getValue().post(ticker);
            return;
        }
        TaskUtils.mainHandler.getValue().postDelayed(ticker, interval);
    }
}
