/*
 * Keeps a view's background tint in three layers and reapplies the winning one to the background
 * drawable whenever any layer changes. An internal tint comes from a resource id, looked up
 * through TintManager while holding its lock. An explicit tint list and mode come from
 * setBackgroundTintList and setBackgroundTintMode. The view's own compat tint, read through
 * KeyEventsHost.compat, is checked only while an internal tint exists. loadFromAttributes fills
 * the layers from XML at inflation, and each setter ends in applyBackgroundTint, so callers need
 * no separate apply step.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import java.util.WeakHashMap;

public final class BackgroundTintHelper {
    /**
     * Scratch TintInfo reused by applyBackgroundTint, so reading the view's compat tint allocates
     * at most once per helper.
     */
    public TintInfo tmpTint;
    /**
     * Tint set explicitly by the setters. When it is non-null it takes precedence over the
     * internal tint, and it is the only layer the getters return.
     */
    public TintInfo backgroundTint;
    /**
     * Background resource id whose tint list was looked up; -1 means none.
     */
    public int resourceId;
    public final View view;
    public final TintManager tintManager;
    /**
     * Internal tint from the resource lookup; null when the resource gave no tint list or the tint
     * was cleared.
     */
    public TintInfo tintInfo;

    public BackgroundTintHelper(View view) {
        this.resourceId = -1;
        this.view = view;
        this.tintManager = TintManager.get();
    }

    /**
     * Precedence is checked in this order: the view's compat tint list or mode (looked at only
     * when tintInfo is set), then backgroundTint, then tintInfo. With no background drawable
     * nothing happens.
     */
    public final void applyBackgroundTint() {
        View view = this.view;
        Drawable background = view.getBackground();
        if (background != null) {
            TintInfo tintInfo = this.tintInfo;
            if (tintInfo != null) {
                if (this.tmpTint == null) {
                    this.tmpTint = new TintInfo();
                }
                // Reset on every call so a list or mode found on an earlier pass cannot carry into
                // this one.
                TintInfo tmpTint = this.tmpTint;
                tmpTint.tintList = null;
                tmpTint.hasTintList = false;
                tmpTint.tintMode = null;
                tmpTint.hasTintMode = false;
                WeakHashMap weakHashMap = KeyEventsHost.viewCache;
                ColorStateList colorStateList = KeyEventsHost.compat.getTintList(view);
                if (colorStateList != null) {
                    tmpTint.hasTintList = true;
                    tmpTint.tintList = colorStateList;
                }
                PorterDuff.Mode tintMode = KeyEventsHost.compat.getTintMode(view);
                if (tintMode != null) {
                    tmpTint.hasTintMode = true;
                    tmpTint.tintMode = tintMode;
                }
                // If the view has neither a compat list nor a compat mode, fall through to the
                // explicit and then the internal layer.
                if (tmpTint.hasTintList || tmpTint.hasTintMode) {
                    TintManager.applyTint(background, tmpTint, view.getDrawableState());
                    return;
                }
            }
            TintInfo tintInfo2 = this.backgroundTint;
            if (tintInfo2 != null) {
                TintManager.applyTint(background, tintInfo2, view.getDrawableState());
                return;
            }
            TintInfo tintInfo3 = this.tintInfo;
            if (tintInfo3 != null) {
                TintManager.applyTint(background, tintInfo3, view.getDrawableState());
            }
        }
    }

    public final ColorStateList getBackgroundTintList() {
        TintInfo tintInfo = this.backgroundTint;
        if (tintInfo != null) {
            return tintInfo.tintList;
        }
        return null;
    }

    public final PorterDuff.Mode getBackgroundTintMode() {
        TintInfo tintInfo = this.backgroundTint;
        if (tintInfo != null) {
            return tintInfo.tintMode;
        }
        return null;
    }

    /**
     * Index 0 of the styled attributes is a background resource whose tint list becomes the
     * internal tint. Index 1 is a tint list and index 2 a tint mode, and both are set on the view
     * through KeyEventsHost.compat. i is the default style attribute. The same attributes go to
     * KeyEventsHost.processAttributes before any of them is read.
     */
    public final void loadFromAttributes(AttributeSet attributeSet, int i) {
        View view = this.view;
        Context context = view.getContext();
        int[] iArr = StyleableAttrs.backgroundTintAttrs;
        StyledAttributes styledAttributes = StyledAttributes.obtain(context, attributeSet, iArr, i);
        TypedArray typedArray = styledAttributes.attributes;
        View view2 = this.view;
        KeyEventsHost.processAttributes(view2, view2.getContext(), iArr, attributeSet, styledAttributes.attributes, i);
        try {
            if (typedArray.hasValue(0)) {
                this.resourceId = typedArray.getResourceId(0, -1);
                TintManager tintManager = this.tintManager;
                Context context2 = view.getContext();
                int i2 = this.resourceId;
                ColorStateList tintList;
                synchronized (tintManager) {
                    tintList = tintManager.resourceTints.getTintList(i2, context2);
                }
                if (tintList != null) {
                    setInternalBackgroundTint(tintList);
                }
            }
            if (typedArray.hasValue(1)) {
                KeyEventsHost.compat.setTintList(view, styledAttributes.getColorStateList(1));
            }
            if (typedArray.hasValue(2)) {
                // getInt falls back to -1 when the attribute holds no integer, and null is the
                // default handed to parseTintMode.
                KeyEventsHost.compat.setTintMode(view, PorterDuffHelper.parseTintMode(typedArray.getInt(2, -1), null));
            }
        } finally {
            // Recycled in finally so the attributes are released even if a lookup throws.
            styledAttributes.recycle();
        }
    }

    /**
     * Drops only the internal tint; the explicit layer and the view's compat tint stay as they
     * are.
     */
    public final void clearBackgroundTint() {
        this.resourceId = -1;
        setInternalBackgroundTint(null);
        applyBackgroundTint();
    }

    /**
     * Stores the id even when no tint list is found. A null list, or a null tintManager, clears
     * the internal tint.
     */
    public final void setBackgroundTintResource(int i) {
        this.resourceId = i;
        TintManager tintManager = this.tintManager;
        ColorStateList tintList;
        if (tintManager != null) {
            Context context = this.view.getContext();
            synchronized (tintManager) {
                tintList = tintManager.resourceTints.getTintList(i, context);
            }
        } else {
            tintList = null;
        }
        setInternalBackgroundTint(tintList);
        applyBackgroundTint();
    }

    /**
     * A non-null list reuses the existing TintInfo, so any tintMode already on it stays. Null
     * discards the whole object, which also turns off the compat-tint check in
     * applyBackgroundTint.
     */
    public final void setInternalBackgroundTint(ColorStateList colorStateList) {
        if (colorStateList != null) {
            if (this.tintInfo == null) {
                this.tintInfo = new TintInfo();
            }
            TintInfo tintInfo = this.tintInfo;
            tintInfo.tintList = colorStateList;
            tintInfo.hasTintList = true;
        } else {
            this.tintInfo = null;
        }
        applyBackgroundTint();
    }

    /**
     * A null list still sets hasTintList to true, so the explicit layer keeps precedence over the
     * internal tint. Any mode already stored is kept.
     */
    public final void setBackgroundTintList(ColorStateList colorStateList) {
        if (this.backgroundTint == null) {
            this.backgroundTint = new TintInfo();
        }
        TintInfo tintInfo = this.backgroundTint;
        tintInfo.tintList = colorStateList;
        tintInfo.hasTintList = true;
        applyBackgroundTint();
    }

    /**
     * Like setBackgroundTintList, but it updates only the mode and keeps any stored list.
     */
    public final void setBackgroundTintMode(PorterDuff.Mode mode) {
        if (this.backgroundTint == null) {
            this.backgroundTint = new TintInfo();
        }
        TintInfo tintInfo = this.backgroundTint;
        tintInfo.tintMode = mode;
        tintInfo.hasTintMode = true;
        applyBackgroundTint();
    }
}
