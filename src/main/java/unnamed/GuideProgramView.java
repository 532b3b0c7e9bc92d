/*
 * Draws one channel's row of a programme guide as a custom View and turns taps into callbacks.
 * onDraw asks the shared GuideState for the channel's programmes and maps their start and end
 * times to x positions with timeToX. For each visible programme it paints a rounded block, a
 * progress strip while the programme is on air, an optional recording icon, the title (scrolling
 * when highlighted and too wide) and a time range. Taps go through a GestureDetector, which maps
 * the touch x back to a time and looks up the programme there before calling onTap or onLongTap.
 * channel must be set before anything is drawn, described or reported; while it is null every path
 * returns early.
 */
package unnamed;

import net.steamcrafted.materialiconlib.MaterialDrawableBuilder;
import kotlin.jvm.functions.Function2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import appnovatica.stbp.R;

import java.util.List;

import studio.daldefen.ottnavigator.AppGlobals;
import studio.daldefen.ottnavigator.recording.Recording;
import studio.daldefen.ottnavigator.recording.RecordingRepository;
import studio.daldefen.ottnavigator.ui.views.PulseRingDrawable;

public final class GuideProgramView extends View {
    /**
     * Shared with other rows; supplies programme lists, the time-to-x mapping, the selected row
     * and item, and the time used for the content description.
     */
    public final GuideState guideState;

    /**
     * Invoked with the channel and the programme found at the tapped time; when it is null, a
     * single tap is still consumed.
     */
    public Function2<? super Channel, ? super ListItem, UnitObject> onTap;

    public Function2<? super Channel, ? super ListItem, UnitObject> onLongTap;

    public Channel channel;
    /**
     * Channel and programme last written into the content description, compared by identity so the
     * description is rebuilt only when either changes.
     */
    public Channel lastChannel;
    public ListItem lastProgram;
    /**
     * Compared with guideState.selectedRow to decide whether this row may show a highlighted
     * programme; starts at -1.
     */
    public int rowIndex;
    /**
     * Counts every updateContentDescription call, including calls made while no channel is set.
     */
    public int refreshes;

    public final float density;

    public final int highlightColor;
    public final int backgroundColor;
    public final TextPaint titlePaint;
    public final TextPaint subtitlePaint;
    public final Paint blockPaint;
    public final Paint borderPaint;

    /**
     * Reused for every programme block in onDraw, so drawing does not allocate a rectangle per
     * programme.
     */
    public final RectF blockRect;

    public final Drawable liveIcon;
    public final Drawable recordIcon;
    /**
     * Shown instead of recordIcon while a programme's recording state is RECORDING.
     */
    public final PulseRingDrawable conflictIcon;

    /**
     * Programme whose title is scrolling, with the animation time its scroll began; onDraw resets
     * the start when the highlighted programme changes and clears the programme when no title
     * scrolled in a frame.
     */
    public ListItem highlightedProgram;
    public long marqueeStartTime;

    public final GestureDetector gestureDetector;

    public GuideProgramView(Context context, GuideState guideState) {
        super(context);
        this.guideState = guideState;
        this.rowIndex = -1;

        density = getResources().getDisplayMetrics().density;
        int textColor = UiUtils.getThemeColor(R.attr.fg_normal, context);
        highlightColor = UiUtils.getThemeColor(R.attr.fg_highlight, context);
        backgroundColor = UiUtils.getThemeColor(R.attr.bg_light, context);

        titlePaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        titlePaint.setColor(textColor);
        {
            TypedValue typedValue = new TypedValue();
            // Uses the theme's font_small dimension when the attribute resolves, otherwise 16dp;
            // subtitlePaint below does the same with font_tiny and 13dp.
            titlePaint.setTextSize(getContext().getTheme().resolveAttribute(R.attr.font_small, typedValue, true) ? typedValue.getDimension(getResources().getDisplayMetrics()) : 16 * density);
        }
        titlePaint.setTypeface(UiUtils.getTypeface(false));

        subtitlePaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        subtitlePaint.setColor(textColor);
        // Alpha 150 of 255 dims the time range relative to the title.
        subtitlePaint.setAlpha(150);
        {
            TypedValue typedValue = new TypedValue();
            subtitlePaint.setTextSize(getContext().getTheme().resolveAttribute(R.attr.font_tiny, typedValue, true) ? typedValue.getDimension(getResources().getDisplayMetrics()) : 13 * density);
        }
        subtitlePaint.setTypeface(UiUtils.getTypeface(false));

        blockPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setStyle(Paint.Style.STROKE);
        // The 2dp border is drawn only around the highlighted programme.
        borderPaint.setStrokeWidth(2 * density);
        borderPaint.setColor(highlightColor);

        blockRect = new RectF();

        MaterialDrawableBuilder liveIconBuilder = new MaterialDrawableBuilder(context);
        liveIconBuilder.setIcon(729);
        liveIconBuilder.setColor(textColor);
        liveIconBuilder.setSizeDp(12);
        liveIcon = liveIconBuilder.build();

        MaterialDrawableBuilder recordIconBuilder = new MaterialDrawableBuilder(context);
        recordIconBuilder.setIcon(1098);
        recordIconBuilder.setColor(textColor);
        recordIconBuilder.setSizeDp(12);
        recordIcon = recordIconBuilder.build();

        conflictIcon = new PulseRingDrawable(0, textColor, 12, false);

        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public final boolean onDown(MotionEvent e) {
                // Returning true claims the gesture at ACTION_DOWN; otherwise the view would get
                // no later events and neither tap callback would fire.
                return true;
            }

            @Override
            public final void onLongPress(MotionEvent e) {
                GuideState guideState = GuideProgramView.this.guideState;
                Channel channel = GuideProgramView.this.getChannel();
                // Without a channel, a long press gives no haptic feedback and no callback.
                if (channel == null) {
                    return;
                }

                // Feedback is given once a channel is set, even when no onLongTap is registered.
                performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);

                Function2 longTap = getOnLongTap();
                if (longTap != null) {
                    List<ListItem> programs = guideState.getPrograms(channel);
                    // The press x becomes an absolute time, the guide start plus the offset for x,
                    // and the channel's programme covering that time is passed along.
                    longTap.invoke(channel, GuideState.findProgramAt(guideState.startTime + guideState.xToTimeOffset(e.getX()), programs));
                }
            }

            @Override
            public final boolean onSingleTapUp(MotionEvent e) {
                GuideState guideState = GuideProgramView.this.guideState;
                Channel channel = GuideProgramView.this.getChannel();
                // Returning false with no channel leaves the tap unconsumed.
                if (channel == null) return false;

                Function2 tap = getOnTap();
                if (tap != null) {
                    List<ListItem> programs = guideState.getPrograms(channel);
                    tap.invoke(channel, GuideState.findProgramAt(guideState.startTime + guideState.xToTimeOffset(e.getX()), programs));
                }

                return true;
            }
        });
    }

    /**
     * Sets the accessibility text to the channel tag and the title of the programme airing at
     * guideState.lastUpdateTime. For example, a channel tagged News 24 gives "News 24: Evening
     * Bulletin", or "News 24: " when no programme or title is found.
     */
    public final void updateContentDescription() {
        // Incremented before the null check, so it counts every call.
        refreshes += 1;

        Channel channel = this.channel;
        if (channel == null) return;

        ListItem program = GuideState.findProgramAt(guideState.lastUpdateTime, guideState.getPrograms(channel));

        // Rebuilds the text only when the channel or programme object differs from the last one or
        // no description exists yet, so the description is not replaced on every refresh.
        if (channel != lastChannel || program != lastProgram || getContentDescription() == null) {
            lastChannel = channel;
            lastProgram = program;
            String title = program != null ? program.program.title : null;
            setContentDescription(channel.tag + ": " + (title != null ? title : ""));
        }
    }

    public final Channel getChannel() {
        return channel;
    }

    public final void setChannel(Channel channel) {
        this.channel = channel;
    }

    public final GuideState getGuideState$tv() {
        return guideState;
    }

    public final int getRowIndex() {
        return rowIndex;
    }

    public final void setRowIndex(int rowIndex) {
        this.rowIndex = rowIndex;
    }

    public final int getRefreshes$tv() {
        return refreshes;
    }

    public final void setRefreshes$tv(int refreshes) {
        this.refreshes = refreshes;
    }

    public final Function2<Channel, ListItem, UnitObject> getOnTap() {
        return (Function2<Channel, ListItem, UnitObject>) onTap;
    }

    public final void setOnTap(Function2<? super Channel, ? super ListItem, UnitObject> onTap) {
        this.onTap = onTap;
    }

    public final Function2<Channel, ListItem, UnitObject> getOnLongTap() {
        return (Function2<Channel, ListItem, UnitObject>) onLongTap;
    }

    public final void setOnLongTap(Function2<? super Channel, ? super ListItem, UnitObject> onLongTap) {
        this.onLongTap = onLongTap;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Channel channel = this.channel;
        if (channel == null) return;

        float height = getHeight();
        float width = getWidth();

        List<ListItem> txEvents = this.guideState.getPrograms(channel);
        // With no programme list nothing is drawn, not even the current-time line.
        if (txEvents == null) return;

        // Only the row whose index equals the selected row can highlight a programme.
        boolean isCurrentRow = rowIndex == this.guideState.selectedRow;
        // Current time is the device clock plus TaskUtils.retryDelay. The same sum decides below
        // which programmes are current or past.
        float nowX = this.guideState.timeToX(System.currentTimeMillis() + TaskUtils.retryDelay);
        // An inset of 1.5dp on each side leaves a visible gap between adjacent programme blocks.
        float borderWidth = 1.5f * density;
        boolean isMarqueeAnimating = false;

        List<ListItem> txEvents1 = txEvents;
        for (ListItem p : txEvents1) {
            float progStartX = guideState.timeToX(p.program.startTime);
            float progEndX = guideState.timeToX(p.program.endTime);

            // Programmes entirely left of 0 or right of the width are skipped; partly visible ones
            // are clamped below.
            if (progEndX < 0 || progStartX > width) continue;

            boolean isHighlighted = isCurrentRow && p.equals(guideState.selectedItem);
            // Intervals are half-open: at exactly endTime a programme counts as past, not current.
            boolean isCurrentProg = System.currentTimeMillis() + TaskUtils.retryDelay >= p.program.startTime && System.currentTimeMillis() + TaskUtils.retryDelay < p.program.endTime;
            boolean isPastProg = p.program.endTime <= System.currentTimeMillis() + TaskUtils.retryDelay;

            // Left and right are clamped so a block overhanging an edge stops at 0 or at the
            // width, while inner edges are inset by borderWidth. With density 2 (borderWidth 3)
            // and width 800, a programme from x -50 to 1000 gets left 0 and right 800, and one
            // from 100 to 200 gets 103 to 197.
            blockRect.set(
                    /* left= */ borderWidth + Math.max(progStartX, -borderWidth),
                    /* top= */ borderWidth,
                    /* right= */ Math.min(progEndX, width + borderWidth) - borderWidth,
                    /* bottom= */ height - borderWidth
            );
            blockPaint.setColor(isHighlighted ? highlightColor : backgroundColor);
            // Alpha precedence: highlighted 200, then placeholder 90, then past 130, otherwise
            // 175.
            blockPaint.setAlpha(isHighlighted ? 200 : p.isPlaceholder() ? 90 : isPastProg ? 130 : 175);
            canvas.drawRoundRect(blockRect, 3 * density, 3 * density, blockPaint);

            if (isHighlighted) {
                canvas.drawRoundRect(blockRect, 3 * density, 3 * density, borderPaint);
            }

            // The progress strip is 3dp high along the bottom and runs from the block's left edge
            // to the current time, capped at the block's right edge.
            if (isCurrentProg) {
                blockPaint.setColor(highlightColor);
                blockPaint.setAlpha(200);
                canvas.drawRect(
                        /* left= */ blockRect.left,
                        /* top= */ blockRect.bottom - 3 * density,
                        /* right= */ Math.min(nowX, blockRect.right),
                        /* bottom= */ blockRect.bottom,
                        blockPaint
                );
            }

            float textSideMargin = 6 * density;

            // Text starts 6dp inside the visible part of the block, so a block clamped at 0 keeps
            // its text on screen. Blocks that leave under 12dp of text room get no text, icon or
            // subtitle.
            float textStartX = Math.max(blockRect.left, 0f) + textSideMargin;
            float textWidth = blockRect.right - textSideMargin - textStartX;
            if (textWidth < 12 * density) continue;

            // liveIcon needs all four conditions: past, not a placeholder, a favourite channel,
            // and a start at or after the channel's expiry time.
            boolean canScheduleRecord = isPastProg
                    && !p.isPlaceholder()
                    && channel.favorite
                    && p.program.startTime >= channel.getExpiryTime();

            Recording.RecordingState recordingState = null;
            {
                // Recording state is looked up only for programmes not yet ended, by start, end
                // and channel key; for past programmes it stays null.
                if (!isPastProg) {
                    recordingState = RecordingRepository.getRecordingState(
                            p.program.startTime,
                            p.program.endTime,
                            channel.channelKey
                    );
                }
            }

            Drawable icon = null;
            // Icon precedence: RECORDING shows the pulsing ring, any other recording state shows
            // the record icon, and liveIcon can appear only when there is no state.
            if (recordingState == Recording.RecordingState.RECORDING) {
                icon = conflictIcon;
            } else if (recordingState != null) {
                icon = recordIcon;
            } else if (canScheduleRecord) {
                icon = liveIcon;
            }

            // An icon is drawn only with over 40dp of text room, as a 12dp square right-aligned
            // 6dp from the block edge. The title room then shrinks by the icon plus 4dp, for
            // example 32px at density 2.
            if (icon != null && textWidth > 40 * density) {
                int iconSize = (int) (12 * density);

                // The top sits one title text size above the vertical middle, lining the icon up
                // with the title line.
                int top = (int) (height / 2 - titlePaint.getTextSize());
                float right = blockRect.right - textSideMargin;

                icon.setBounds(/* left= */ (int) (right - iconSize), top, (int) right, /* bottom= */ top + iconSize);
                icon.draw(canvas);

                textWidth -= iconSize + 4 * density;
            }

            titlePaint.setAlpha(p.isPlaceholder() || isPastProg ? 170 : 255);

            String title = p.program.title;

            // The title is measured only when a marquee could run; otherwise titleTextPx stays 0
            // and the ellipsis path is taken.
            float titleTextPx = (isHighlighted && AppGlobals.isEnabled()) ? titlePaint.measureText(title) : 0;
            if (isHighlighted && titleTextPx > textWidth && AppGlobals.isEnabled()) {
                long now = AnimationUtils.currentAnimationTimeMillis();

                // A change in the highlighted programme's identity restarts the scroll clock, so
                // each newly selected title waits the initial delay again.
                if (highlightedProgram != p) {
                    highlightedProgram = p;
                    marqueeStartTime = now;
                }

                long initialDelay = 1200L;
                // After a 1200ms pause the title moves at 30dp per second, wrapping every title
                // width plus a third of the text room. At density 2 with a 400px title and 300px
                // of room, the speed is 60px/s and the cycle 500px, so 5000ms past the pause gives
                // an offset of 300.
                long elapsed = Math.max(0, now - marqueeStartTime - initialDelay);

                float space = textWidth / 3f;
                float totalScrollWidth = titleTextPx + space;

                float speed = 30f * density;
                float scrollOffset = (elapsed * speed / 1000f) % totalScrollWidth;

                canvas.save();

                // Clipping to the text room keeps the shifted title off the icon and the
                // neighbouring blocks; save and restore limit the clip to this title.
                canvas.clipRect(textStartX, blockRect.top, textStartX + textWidth, blockRect.bottom);

                float baselineY = height / 2 - 2 * density;
                canvas.drawText(title, textStartX - scrollOffset, baselineY, titlePaint);

                // A second copy trails one cycle behind once the first copy's end enters the room.
                // In the example above, 400 - 300 = 100 < 300, so it is drawn at textStartX + 200.
                if ((titleTextPx - scrollOffset) < textWidth) {
                    canvas.drawText(title, textStartX - scrollOffset + totalScrollWidth, baselineY, titlePaint);
                }

                canvas.restore();

                isMarqueeAnimating = true;

                // Requesting another frame keeps the scroll moving; the requests stop once no
                // title needs a marquee.
                postInvalidateOnAnimation();
            } else {
                // Other titles are cut with an ellipsis to fit the remaining room.
                CharSequence title1 = TextUtils.ellipsize(title, titlePaint, textWidth, TextUtils.TruncateAt.END);
                canvas.drawText(title1, 0, title1.length(), textStartX, height / 2 - 2 * density, titlePaint);
            }

            // The start–end time line appears only for real programmes on rows taller than 44dp,
            // with its baseline one subtitle text size plus 2dp below the middle.
            if (!p.isPlaceholder() && height > 44 * density) {
                String subText = ConfigFunctions.concat3(DateFormats.formatTimeFlag(p.program.startTime, DateFormats.useAltFormat), " – ", DateFormats.formatTimeFlag(p.program.endTime, DateFormats.useAltFormat));
                CharSequence subtitle = TextUtils.ellipsize(
                        subText,
                        subtitlePaint, textWidth,
                        TextUtils.TruncateAt.END
                );
                canvas.drawText(subtitle, 0, subtitle.length(), textStartX, height / 2 + subtitlePaint.getTextSize() + 2 * density, subtitlePaint);
            }
        }

        // Clearing here makes the next marquee start with a fresh delay.
        if (!isMarqueeAnimating) highlightedProgram = null;

        // A 2dp-wide, full-height line marks the current time when it falls inside the row.
        if (0 <= nowX && nowX <= width) {
            blockPaint.setColor(highlightColor);
            blockPaint.setAlpha(255);
            {
                float borderWidth2 = 1 * density;
                canvas.drawRect(nowX - borderWidth2, 0, nowX + borderWidth2, height, blockPaint);
            }
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        // Every touch goes to the gesture detector, and its result becomes this view's result.
        return gestureDetector.onTouchEvent(ev);
    }
}
