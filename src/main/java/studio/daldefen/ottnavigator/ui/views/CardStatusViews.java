/*
 * Shows a poster card's watched badge, progress bar and lock icon, and fades a set of the card's
 * views when it is dimmed. Each bind reads its state from one of two sources: a per-profile
 * CardProgress resolved through Analytics.navigator, or the shared ProgressStore. When
 * ProgressStore is not loaded yet, the badge and bar are hidden and a callback is queued with
 * ProgressStore.schedule. requestToken is rewritten by every bind and by clear. CardDrawables
 * holds the card's selector background, the lock decision and a rounded bar drawable.
 */
package studio.daldefen.ottnavigator.ui.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.widget.ProgressBar;

import appnovatica.stbp.R;

import java.util.List;

import np.NPFog;

import unnamed.Action;
import unnamed.ActivityNavigator;
import unnamed.Analytics;
import unnamed.ArrayUtils;
import unnamed.Card;
import unnamed.CardProgress;
import unnamed.ColorUtils;
import unnamed.Compression;
import unnamed.ConditionalTask;
import unnamed.ContentGroup;
import unnamed.MathUtils;
import unnamed.Objects2;
import unnamed.Prefs;
import unnamed.ProgressStore;
import unnamed.ShowProgress;
import unnamed.TaskDispatcher2;
import unnamed.TaskInvoker2;
import unnamed.UiUtils;
import unnamed.UnitObject;
import unnamed.VodItem;

public final class CardStatusViews {
    /**
     * Views whose alpha setDimmed switches; setDimmed reads the alpha of every entry, so each of
     * the four lookups must find a view in the layout.
     */
    public final List<View> dimmableViews;
    public final View primaryBadgeView;
    public final ProgressBar progressBar;
    public final View lockIconView;
    /**
     * Holds the entry from bindEntry, a fresh Object from bindProgress, or null after clear;
     * bindProgress hands its token to the ConditionalTask it schedules.
     */
    public Object requestToken;


    public CardStatusViews(View itemView) {
        dimmableViews = ArrayUtils.toList(new View[]{
                itemView.findViewById(R.id.plate_poster),
                itemView.findViewById(R.id.plate_title),
                itemView.findViewById(NPFog.d(2137092986)),
                itemView.findViewById(R.id.background)
        });
        primaryBadgeView = itemView.findViewById(NPFog.d(2137092945));
        lockIconView = itemView.findViewById(R.id.lock_icon);
        ProgressBar pb = itemView.findViewById(R.id.progress);
        if (pb != null) {
            // The bar is tinted once here: the fill takes fg_highlight and the track takes bg_dark
            // at alpha 192 of 255.
            pb.setProgressTintList(ColorStateList.valueOf(UiUtils.getThemeColor(R.attr.fg_highlight, itemView.getContext())));
            pb.setProgressBackgroundTintList(ColorStateList.valueOf(ColorUtils.withAlpha(UiUtils.getThemeColor(R.attr.bg_dark, itemView.getContext()), 192)));
        }
        this.progressBar = pb;
    }

    /**
     * Cards with profileId 0 use the shared ProgressStore path; any other profile resolves its own
     * progress and passes a retry that rebinds the same card.
     */
    public final void bindItem(Card card) {
        if (card.profileId == 0L) {
            bindEntry(card.item);
            return;
        }
        ActivityNavigator an = Analytics.navigator;
        VodItem contentItem = card.item;
        long profileId = card.profileId;
        String contentKey = an.resolveKey(contentItem.position, contentItem.index);
        // A null key skips the lookup, so bindProgress gets null and hides the badge, bar and lock
        // and clears dimming.
        CardProgress progressState = contentKey == null ? null : an.getProgress(contentKey, profileId, contentItem.info.id, contentItem.kind == ContentGroup.Show, null);
        bindProgress(progressState, new TaskInvoker2(this, 16, card));
    }

    public final void bindEntry(VodItem entry) {
        requestToken = entry;

        View lock = lockIconView;
        View badge = primaryBadgeView;
        ProgressBar pb = progressBar;
        ActivityNavigator an = Analytics.navigator;
        String contentKey = an.keyFor(entry);
        ShowProgress progress = null;
        // Binding from the store needs ProgressStore loaded, with its entries read. Without
        // them the badge and bar are hidden and a rebind is scheduled below.
        if (ProgressStore.loaded && ProgressStore.entries != null) {
            ProgressStore store = ProgressStore.instance;
            ContentGroup k = entry.kind;
            if (k == ContentGroup.Show) {
                // Only shows take their progress from the store; other kinds keep progress null
                // and rely on the navigator flag below.
                progress = store.get(contentKey);
            }
            if (badge != null) {
                // Objects2.equals against TRUE makes a null flag count as not watched.
                badge.setVisibility(((progress != null && progress.watched) || (k != ContentGroup.Show && Objects2.equals(an.getFlag(entry), Boolean.TRUE))) ? View.VISIBLE : View.GONE);
            }
            boolean hasProgress = progress != null && progress.isInProgress();
            if (pb != null) {
                pb.setVisibility(hasProgress ? View.VISIBLE : View.GONE);
            }
            if (hasProgress) {
                if (pb != null) {
                    float fraction = progress.fraction();
                    // Non-negative fractions become a percentage clamped to 4..100, so 0.02 gives
                    // 4, 0.5 gives 50 and 1.3 gives 100; a negative fraction shows a fixed 15.
                    pb.setProgress(fraction >= 0 ? MathUtils.clamp((int) (fraction * 100), 4, 100) : 15);
                }
            }
            if (lock != null) {
                lock.setVisibility(CardDrawables.shouldShowLock(entry, contentKey) ? View.VISIBLE : View.GONE);
            }
            setDimmed(an.isDimmed(entry, contentKey));
            return;
        }
        if (badge != null) {
            badge.setVisibility(View.GONE);
        }
        if (pb != null) {
            pb.setVisibility(View.GONE);
        }
        // The lock and dimming don't read the store, so they are still set while the store is
        // unavailable.
        if (lock != null) {
            lock.setVisibility(CardDrawables.shouldShowLock(entry, contentKey) ? View.VISIBLE : View.GONE);
        }
        setDimmed(an.isDimmed(entry, contentKey));
        // The scheduled task carries the entry so the card can be bound again once the store is
        // ready.
        ProgressStore.schedule(new TaskDispatcher2(this, 14, entry));
    }

    public final void bindProgress(CardProgress p, Action<UnitObject> retry) {
        ProgressBar pb = progressBar;
        Object token;
        // A new token on every call makes each bind distinguishable from any earlier one still
        // queued.
        requestToken = token = new Object();

        View badge = primaryBadgeView;
        if (badge != null) {
            badge.setVisibility((p != null && p.showBadge) ? View.VISIBLE : View.GONE);
        }

        // -2 marks "no progress" and hides the bar; any other negative value shows the bar at 15.
        boolean hasProgress = p != null && p.progress != -2f;
        if (pb != null) {
            pb.setVisibility(hasProgress ? View.VISIBLE : View.GONE);
        }
        if (hasProgress && pb != null) {
            pb.setProgress(p.progress >= 0 ? MathUtils.clamp((int)(p.progress * 100), 4, 100) : 15);
        }

        if (lockIconView != null) {
            lockIconView.setVisibility((p != null && p.showLock) ? View.VISIBLE : View.GONE);
        }
        setDimmed(p != null && p.dimmed);
        // A retry is queued only while the store is unavailable; passing a null retry turns
        // rescheduling off.
        if (retry != null && (!ProgressStore.loaded || ProgressStore.entries == null)) {
            ProgressStore.schedule(new ConditionalTask(this, token, retry, 8));
        }
    }

    /**
     * Overrides the bar alone: a negative fraction hides it, otherwise it uses the same 4..100
     * clamp as the bind paths.
     */
    public final void setProgressFraction(float fraction) {
        ProgressBar pb = progressBar;
        if (pb != null) {
            pb.setVisibility(fraction >= 0 ? View.VISIBLE : View.GONE);
        }
        if (fraction >= 0 && pb != null) {
            pb.setProgress(MathUtils.clamp((int) (fraction * 100), 4, 100));
        }
    }

    /**
     * Resets the card to its unbound look and drops the token.
     */
    public final void clear() {
        requestToken = null;
        View badge = primaryBadgeView;
        if (badge != null) {
            badge.setVisibility(View.GONE);
        }
        ProgressBar pb = progressBar;
        if (pb != null) {
            pb.setVisibility(View.GONE);
        }
        if (lockIconView != null) {
            lockIconView.setVisibility(View.GONE);
        }
        setDimmed(false);
    }

    public final void setDimmed(boolean dimmed) {
        float targetAlpha = dimmed ? 0.4f : 1.0f;
        for (View view : dimmableViews) {
            // Views already at the target alpha are skipped, so repeated binds cause no extra
            // alpha updates.
            if (view.getAlpha() != targetAlpha) {
                view.setAlpha(targetAlpha);
            }
        }
    }

    public static final class CardDrawables {

        /**
         * StateListDrawable uses the first state that matches, so focus and press win over
         * selection, and the empty state set must stay last as the catch-all.
         */
        public static StateListDrawable createSelectorDrawable(Context context) {
            int baseColor = UiUtils.getThemeColor(R.attr.bg_light, context);
            StateListDrawable sld = new StateListDrawable();
            sld.addState(new int[]{android.R.attr.state_focused}, createRoundedDrawable(6, baseColor, 255));
            sld.addState(new int[]{android.R.attr.state_pressed}, createRoundedDrawable(6, baseColor, 255));
            sld.addState(new int[]{android.R.attr.state_selected}, createRoundedDrawable(6, baseColor, 110));
            // The default state uses alpha 0, which leaves an idle card with no visible fill.
            sld.addState(new int[0], createRoundedDrawable(6, baseColor, 0));
            return sld;
        }

        /**
         * The radius is given in dp and converted to pixels; alpha runs from 0 to 255 and is
         * applied to the colour.
         */
        public static final GradientDrawable createRoundedDrawable(int cornerRadius, int color, int alpha) {
            GradientDrawable bg = new GradientDrawable();
            bg.setCornerRadius(UiUtils.dpToPx(cornerRadius));
            bg.setColor(ColorUtils.withAlpha(color, alpha));
            return bg;
        }

        /**
         * The lock is shown only for kinds hidden from lists other than SearchGroup, and only when
         * lockMode is non-negative and the navigator reports the item as locked.
         */
        public static boolean shouldShowLock(VodItem item, String key) {
            if (!item.kind.visibleInLists && item.kind != ContentGroup.SearchGroup) {
                if ((int) Prefs.lockMode.getValue(true) >= 0 && Analytics.navigator.isLocked(item, key)) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Draws a bar 3 dp tall with 2 dp corners, inset 12 dp on both sides, whose bottom edge
         * sits 3 dp above the bottom of the bounds.
         */
        public static final class RoundBarDrawable extends Drawable {
            public final Paint paint;
            public final int insetStart = 12;
            public final int bottomInset = 3;

            public RoundBarDrawable(int color) {
                Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
                p.setColor(color);
                this.paint = p;
            }

            @Override
            public final void draw(Canvas canvas) {
                Rect bounds = getBounds();
                float left = bounds.left + UiUtils.dpToPx(insetStart);
                float right = bounds.right - UiUtils.dpToPx(insetStart);
                // At 2 px per dp with the bounds' bottom at 100, top is 100 - 12 = 88 and bottom
                // is 100 - 6 = 94.
                float top = bounds.bottom - UiUtils.dpToPx(bottomInset + 3);
                float bottom = bounds.bottom - UiUtils.dpToPx(bottomInset);
                float cornerRadius = UiUtils.dpToPx(2);
                canvas.drawRoundRect(left, top, right, bottom, cornerRadius, cornerRadius, paint);
            }

            @Override
            public final void setAlpha(int alpha) {
                paint.setAlpha(alpha);
            }

            @Override
            public final void setColorFilter(ColorFilter colorFilter) {
                paint.setColorFilter(colorFilter);
            }

            @Override
            public final int getOpacity() {
                // Reported as translucent because the edges are anti-aliased and setAlpha can fade
                // the paint.
                return PixelFormat.TRANSLUCENT;
            }
        }
    }
}
