package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

/**
 * A tint for a view's drawable: the colour list and blend mode, each with a flag telling whether
 * it was set, so that an unset part keeps the drawable's own.
 */
public final class TintInfo {
    public ColorStateList tintList;
    public PorterDuff.Mode tintMode;
    public boolean hasTintList;
    public boolean hasTintMode;
}
