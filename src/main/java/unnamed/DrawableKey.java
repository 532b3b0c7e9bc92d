/*
 * Value key pairing a Drawable with a visibility flag, equal when the drawables match under
 * Objects2.equal and the flags agree.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class DrawableKey {
    public final Drawable drawable;
    public final boolean visible;

    public DrawableKey(Drawable drawable, boolean z) {
        this.drawable = drawable;
        this.visible = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof DrawableKey) {
            DrawableKey drawableKey = (DrawableKey) obj;
            if (Objects2.equal(this.drawable, drawableKey.drawable) && this.visible == drawableKey.visible) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hash is 31 times the drawable's hash plus the flag's Boolean hash, covering both fields
        // equals compares.
        return Boolean.hashCode(this.visible) + (this.drawable.hashCode() * 31);
    }
}
