/*
 * A seek bar view that draws a track, a buffered fill and a progress fill from two 0..1 fractions,
 * then a thumb and an optional text bubble above it. Setters clamp and store the values, then
 * invalidate for purely visual changes or request layout when the measured height would change
 * (slim, overhang, or the second bubble line appearing or going away). onMeasure picks the height
 * from those flags, and onDraw lays everything out between sidePadding on each side and a strip
 * near the bottom. Touches are mapped to a fraction by xToPosition, stored through setPosition and
 * reported through onDragStart, onDrag and onDragEnd.
 */
package studio.daldefen.ottnavigator.ui.views;

import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import appnovatica.stbp.R;

import unnamed.UnitObject;
import unnamed.MathUtils;
import unnamed.Objects2;
import unnamed.UiUtils;
import unnamed.Action;

/**
 * Seek bar: track, buffered fill, progress and thumb, with an optional bubble (and a smaller
 * second line) above the thumb. Touch drag fires onDragStart, onDrag and onDragEnd.
 */
public final class VodSeekBar extends View {

    /**
     * Progress fraction; setPosition keeps it in 0..1, and drawing maps it linearly between
     * sidePadding and the width minus sidePadding.
     */
    public float position; // 0..1
    /**
     * The buffered fill is drawn only when this is above zero.
     */
    public float buffered; // 0..1, 0 = none

    /**
     * Each callback may be null; onDrag and onDragEnd receive the position after it has been
     * updated and clamped.
     */
    public Function1<? super Float, UnitObject> onDrag;
    public Function1<? super Float, UnitObject> onDragEnd;
    public Action<UnitObject> onDragStart;

    /**
     * True from ACTION_DOWN until ACTION_UP or ACTION_CANCEL; while set, the thumb is drawn large
     * with the focus ring, as if focused.
     */
    public boolean dragging;
    /**
     * When false, touches are not consumed, and the thumb and bubble are drawn only while the view
     * has focus.
     */
    public boolean seekable = true;
    public boolean slim;
    public boolean overhang;
    public String bubble;
    public String bubbleSub;

    public final float trackHeight = UiUtils.dpToPx(4);
    public final float thumbRadiusSmall = UiUtils.dpToPx(7);
    public final float thumbRadius = UiUtils.dpToPx(10);
    /**
     * With the 10dp thumb radius this ring is 14dp, which sidePadding and the measured height
     * build on.
     */
    public final float focusRingRadius = thumbRadius + UiUtils.dpToPx(4);
    public final float bubbleHeight = UiUtils.dpToPx(24);
    public final float bubbleGap = UiUtils.dpToPx(18);
    public final float bubblePadding = UiUtils.dpToPx(8);
    /** Horizontal inset so the widened focus ring isn't clipped at the left/right edge. */
    public final float sidePadding = focusRingRadius + UiUtils.dpToPx(1);

    public final Paint trackPaint;
    public final Paint bufferedPaint;
    public final Paint progressPaint;
    public final Paint thumbPaint;
    public final Paint focusRingPaint;
    public final Paint bubbleBackgroundPaint;
    public final Paint bubbleTextPaint;
    public final Paint bubbleSubTextPaint;
    /**
     * Reused for the track, the buffered fill, the progress fill and the bubble background, so
     * each draw resets its edges before use.
     */
    public final RectF trackRect = new RectF();

    public VodSeekBar(final Context context) { this(context, null, 0); }
    public VodSeekBar(final Context context, final AttributeSet attrs) { this(context, attrs, 0); }
    public VodSeekBar(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);

        final int normal = UiUtils.getThemeColor(R.attr.fg_normal, context);
        final int highlight = UiUtils.getThemeColor(R.attr.fg_highlight, context);

        final Paint trackP = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Keeps the RGB of the normal colour and replaces its alpha with 0x44; the buffered and
        // focus paints do the same with their own alphas.
        trackP.setColor((normal & 0x00FFFFFF) | 0x44000000); trackPaint = trackP;

        final Paint bufP = new Paint(Paint.ANTI_ALIAS_FLAG);
        bufP.setColor((normal & 0x00FFFFFF) | 0x66000000); bufferedPaint = bufP;

        final Paint progP = new Paint(Paint.ANTI_ALIAS_FLAG);
        progP.setColor(highlight); progressPaint = progP;

        final Paint thumbP = new Paint(Paint.ANTI_ALIAS_FLAG);
        thumbP.setColor(normal); thumbPaint = thumbP;

        final Paint focusP = new Paint(Paint.ANTI_ALIAS_FLAG);
        focusP.setColor((highlight & 0x00FFFFFF) | 0x77000000); focusRingPaint = focusP;

        final Paint bubbleBgP = new Paint(Paint.ANTI_ALIAS_FLAG);
        bubbleBgP.setColor(UiUtils.getThemeColor(R.attr.bg_light, context)); bubbleBackgroundPaint = bubbleBgP;

        final Paint bubbleTextP = new Paint(Paint.ANTI_ALIAS_FLAG);
        bubbleTextP.setColor(highlight); bubbleTextP.setTextSize(UiUtils.getThemeDimension(R.attr.font_small, context));
        bubbleTextP.setTextAlign(Paint.Align.CENTER); bubbleTextP.setFakeBoldText(true); bubbleTextPaint = bubbleTextP;

        final Paint bubbleSubP = new Paint(Paint.ANTI_ALIAS_FLAG);
        bubbleSubP.setColor(normal); bubbleSubP.setTextSize(UiUtils.getThemeDimension(R.attr.font_tiny, context));
        bubbleSubP.setTextAlign(Paint.Align.CENTER); bubbleSubTextPaint = bubbleSubP;

        // Focusable for key navigation, but not in touch mode, so a touch drags without taking
        // focus.
        setFocusable(true);
        setFocusableInTouchMode(false);
    }

    public final float getPosition() { return position; }
    public final void setPosition(final float value) {
        // Out-of-range input is clamped, e.g. 1.3 becomes 1.0, and a redraw is requested only when
        // the stored value changes.
        final float v = MathUtils.coerceIn(value, 0f, 1f);
        if (position != v) { position = v; invalidate(); }
    }

    public final float getBuffered() { return buffered; }
    public final void setBuffered(final float value) {
        final float v = MathUtils.coerceIn(value, 0f, 1f);
        if (buffered != v) { buffered = v; invalidate(); }
    }

    public final boolean getSeekable() { return seekable; }
    public final void setSeekable(final boolean value) {
        if (seekable != value) { seekable = value; invalidate(); }
    }

    public final boolean getSlim() { return slim; }
    public final void setSlim(final boolean value) {
        // Slim changes the measured height, so this re-measures rather than only redrawing.
        if (slim != value) { slim = value; requestLayout(); }
    }

    public final boolean getOverhang() { return overhang; }
    /** Draw the bubble above the view's top edge (requests a re-measure). */
    public final void setOverhang(final boolean value) { if (overhang != value) { overhang = value; requestLayout(); } }

    public final String getBubble() { return bubble; }
    public final void setBubble(final String value) { if (!Objects2.areEqual(bubble, value)) { bubble = value; invalidate(); } }

    /** A smaller second line drawn above the bubble's main line, or null to draw only the main line. */
    public final String getBubbleSub() { return bubbleSub; }
    /**
     * Layout is requested only when the second line appears or goes away, because onMeasure adds
     * bubbleGap on its presence, not on its text.
     */
    public final void setBubbleSub(final String value) { if (!Objects2.areEqual(bubbleSub, value)) { if ((bubbleSub == null) != (value == null)) requestLayout(); bubbleSub = value; invalidate(); } }

    /**
     * The stored function accepts Float or a supertype, so exposing it as taking Float is sound
     * for callers passing Float.
     */
    @SuppressWarnings("unchecked")
    public final Function1<Float, UnitObject> getOnDrag() { return (Function1<Float, UnitObject>) onDrag; }
    public final void setOnDrag(final Function1<? super Float, UnitObject> value) { onDrag = value; }

    @SuppressWarnings("unchecked")
    public final Function1<Float, UnitObject> getOnDragEnd() { return (Function1<Float, UnitObject>) onDragEnd; }
    public final void setOnDragEnd(final Function1<? super Float, UnitObject> value) { onDragEnd = value; }

    public final Action<UnitObject> getOnDragStart() { return onDragStart; }
    public final void setOnDragStart(final Action<UnitObject> value) { onDragStart = value; }

    @Override
    public final void onFocusChanged(final boolean gainFocus, final int direction, final Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        invalidate(); // thumb size and focus ring follow focus
    }

    @Override
    public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // Slim: a fixed 12dp strip. Otherwise room for the focus ring, plus the bubble above it unless it overhangs.
        final int heightPx;
        if (slim) {
            heightPx = UiUtils.dpToPx(12);
        } else if (overhang) {
            // The bubble is drawn at negative y outside the view, so the height covers only the
            // focus ring below the track centre and sidePadding above it.
            heightPx = (int) (focusRingRadius + sidePadding);
        } else {
            // 6dp clear air between the bubble and the strip.
            final float gap = UiUtils.dpToPx(6);
            // With focusRingRadius = 14dp and sidePadding = 15dp, this comes to about 24 + 6 + 14
            // + 15 = 59dp, plus bubbleGap when a second line is set.
            heightPx = (int) (bubbleHeight + gap + focusRingRadius + sidePadding + (bubbleSub != null ? bubbleGap : 0f));
        }
        // Width follows the spec; resolveSize uses heightPx unless the parent gives an exact size
        // or a smaller limit.
        setMeasuredDimension(View.getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), View.resolveSize(heightPx, heightMeasureSpec));
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        final float left = sidePadding;
        final float right = getWidth() - sidePadding;
        if (right <= left) return; // too narrow to draw a track — avoid inverted RectFs

        // Slim centres the track; otherwise the track centre sits sidePadding above the bottom,
        // leaving room for the focus ring below and the bubble above.
        final float cy = slim ? (getHeight() / 2f) : (getHeight() - sidePadding);
        final float half = trackHeight / 2f;

        trackRect.set(left, cy - half, right, cy + half);
        canvas.drawRoundRect(trackRect, half, half, trackPaint);

        if (buffered > 0f) {
            // The right edge scales with the fraction, e.g. left 15, right 285 and buffered 0.5
            // give 15 + 270 × 0.5 = 150.
            trackRect.right = (right - left) * buffered + left;
            canvas.drawRoundRect(trackRect, half, half, bufferedPaint);
        }

        // Thumb centre x; the progress fill runs from the left end to it.
        final float px = (right - left) * position + left;
        trackRect.right = px;
        canvas.drawRoundRect(trackRect, half, half, progressPaint);

        if (!seekable && !isFocused()) return; // no thumb or bubble on an unfocused, non-seekable bar

        final boolean focused = isFocused() || dragging;
        if (focused) { canvas.drawCircle(px, cy, focusRingRadius, focusRingPaint); }
        canvas.drawCircle(px, cy, focused ? thumbRadius : thumbRadiusSmall, thumbPaint);

        final String b = bubble;
        if (b != null) {
            final String s = bubbleSub;
            final float tw = bubbleTextPaint.measureText(b);
            final float sw = s != null ? bubbleSubTextPaint.measureText(s) : 0f;
            // The bubble is as wide as its wider line plus bubblePadding on each side.
            final float halfWidth = (bubblePadding * 2f + Math.max(tw, sw)) / 2f;
            // Clamps the bubble centre so the bubble stays inside the view horizontally, e.g. px
            // 10 with halfWidth 30 gives 30.
            final float cxB = Math.min(Math.max(px, halfWidth), getWidth() - halfWidth);
            // Top of the main line's band: 30dp above the view with overhang; otherwise 0, or
            // bubbleGap when a second line is stacked above it, which puts the bubble top y back
            // at 0.
            final float yMain = overhang ? -(UiUtils.dpToPx(6) + bubbleHeight) : (s != null ? bubbleGap : 0f);
            final float y = (s != null ? -bubbleGap : 0f) + yMain; // the second line stacks above the main line
            trackRect.set(cxB - halfWidth, y, halfWidth + cxB, yMain + bubbleHeight);
            canvas.drawRoundRect(trackRect, UiUtils.dpToPx(4), UiUtils.dpToPx(4), bubbleBackgroundPaint);
            final Paint.FontMetrics fm = bubbleTextPaint.getFontMetrics();
            // Subtracting half of ascent plus descent centres the glyphs vertically in the 24dp
            // band starting at yMain.
            canvas.drawText(b, cxB, bubbleHeight / 2f + yMain - (fm.ascent + fm.descent) / 2f, bubbleTextPaint);
            if (s != null) {
                final Paint.FontMetrics subFm = bubbleSubTextPaint.getFontMetrics();
                final float lineH = bubbleGap + UiUtils.dpToPx(2); // the second line is centred in this band at the bubble's top
                canvas.drawText(s, cxB, lineH / 2f + y - (subFm.ascent + subFm.descent) / 2f, bubbleSubTextPaint);
            }
        }
    }

    // --- Interaction ---------------------------------------------------------

    @Override
    public final boolean onTouchEvent(final MotionEvent event) {
        // Returning false lets the event go elsewhere while the bar is not seekable or is
        // disabled.
        if (!seekable || !isEnabled()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                final ViewParent parent = getParent();
                // Stops ancestors such as scrolling containers from taking over the gesture once
                // the finger is down.
                if (parent != null) parent.requestDisallowInterceptTouchEvent(true);
                dragging = true;
                final Action<UnitObject> start = onDragStart;
                // onDragStart runs before the position moves, so at that moment it still sees the
                // pre-touch position.
                if (start != null) start.invoke();
                setPosition(xToPosition(event.getX()));
                final Function1<? super Float, UnitObject> d = onDrag;
                if (d != null) d.invoke(position);
                break;
            }
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    setPosition(xToPosition(event.getX()));
                    final Function1<? super Float, UnitObject> d = onDrag;
                    if (d != null) { d.invoke(position); return true; }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    // The lift-off x is applied first, so onDragEnd gets the final position.
                    dragging = false; setPosition(xToPosition(event.getX()));
                    final Function1<? super Float, UnitObject> end = onDragEnd;
                    if (end != null) end.invoke(position);
                    invalidate(); return true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    // A cancelled gesture keeps the last dragged position, since the event's x is
                    // not read here.
                    dragging = false;
                    final Function1<? super Float, UnitObject> end = onDragEnd;
                    if (end != null) end.invoke(position);
                    invalidate(); return true;
                }
                break;
        }
        // Every other action, including an unhandled move or up, is still reported as consumed.
        return true;
    }

    /**
     * Inverse of the drawing map: x minus the left inset over the track length, clamped, e.g. l
     * 15, r 285, x 150 gives 135 / 270 = 0.5; a too-narrow view yields 0.
     */
    public final float xToPosition(final float x) { final float l = sidePadding; final float r = getWidth() - sidePadding; if (r <= l) return 0f; return MathUtils.coerceIn((x - l) / (r - l), 0f, 1f); }
}
