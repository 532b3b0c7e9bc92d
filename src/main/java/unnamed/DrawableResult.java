/*
 * Holds an image-load result (the drawable, which may be null, the request it came from, and an
 * error) with value equality over all three.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class DrawableResult extends ImageLoadResult {
    public final Drawable drawable;
    public final ImageRequest source;
    public final Throwable error;

    public DrawableResult(Drawable drawable, ImageRequest request, Throwable error) {
        this.drawable = drawable;
        this.source = request;
        this.error = error;
    }

    @Override 
    public final Drawable getDrawable() {
        return this.drawable;
    }

    @Override 
    public final ImageRequest getSource() {
        return this.source;
    }

    @Override 
    public final boolean equals(Object object) {
        // Identity returns true at once; otherwise only another DrawableResult can match, and then
        // drawable, source and error must each pass Objects2.equal.
        if (this != object) {
            if (object instanceof DrawableResult) {
                DrawableResult result = (DrawableResult) object;
                Drawable otherDrawable = result.drawable;
                return Objects2.equal(this.drawable, otherDrawable) && Objects2.equal(this.source, result.source) && Objects2.equal(this.error, result.error);
            }
            return false;
        }
        return true;
    }

    @Override 
    public final int hashCode() {
        Drawable drawable = this.drawable;
        // Combines the hashes with the usual 31 multiplier and counts a null drawable as 0. For
        // example, drawable hash 2, source 3 and error 5 give (2*31 + 3)*31 + 5 = 2020.
        int hash = ((drawable != null) ? drawable.hashCode() : 0) * 31;
        hash = (this.source.hashCode() + hash) * 31;
        return hash + this.error.hashCode();
    }
}
