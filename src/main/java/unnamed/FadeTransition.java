/*
 * Crossfades a target's current drawable into a load result's drawable over a fixed duration, then
 * hands the crossfade drawable to the target's success or error callback, chosen by result type.
 * The nested Factory picks this transition only for image results not served from the memory cache
 * and returns NoneTransition otherwise.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class FadeTransition implements ImageTransition {
    public final TransitionTarget target;
    public final ImageLoadResult source;
    public final int durationMillis;

    public FadeTransition(TransitionTarget target, ImageLoadResult source, int durationMillis) {
        this.target = target;
        this.source = source;
        this.durationMillis = durationMillis;
        // Zero or negative durations are rejected at construction, so transition() can rely on a
        // positive duration.
        if (durationMillis <= 0) {
            Preconditions4.throwIllegalArgument("durationMillis must be > 0.");
            throw null;
        }
    }

    @Override
    public final void transition() {
        TransitionTarget target = this.target;
        Drawable startDrawable = target.getDrawable();
        ImageLoadResult result = this.source;
        Drawable endDrawable = result.getDrawable();
        ScaleType scale = result.getSource().scaleType;
        // The end drawable fades in unless the result is an ImageResult marked as a placeholder.
        boolean shouldFadeInEnd = !(result instanceof ImageResult) || !((ImageResult) result).isPlaceholder;
        CrossfadeDrawable fadeDrawable = new CrossfadeDrawable(startDrawable, endDrawable, scale, durationMillis, shouldFadeInEnd);
        if (result instanceof ImageResult) {
            target.onSuccess(fadeDrawable);
        } else if (result instanceof DrawableResult) {
            target.onError(fadeDrawable);
        } else {
            throw new kotlin.NoWhenBranchMatchedException();
        }
    }

    public static final class Factory implements ImageTransition.Factory {
        public final int durationMillis;

        public Factory(int durationMillis, int i) {
            // Bit 1 of i selects the default of 100 ms over the given value: Factory(0, 1) gives
            // 100, Factory(250, 0) gives 250.
            this.durationMillis = (i & 1) != 0 ? 100 : durationMillis;
            if (this.durationMillis <= 0) {
                Preconditions4.throwIllegalArgument("durationMillis must be > 0.");
                throw null;
            }
        }

        @Override
        public final ImageTransition create(TransitionTarget target, ImageLoadResult result) {
            if (result instanceof ImageResult) {
                // Memory-cache hits and every result that is not an ImageResult get
                // NoneTransition.
                if (((ImageResult) result).dataSource != DataOrigin.MEMORY_CACHE) {
                    return new FadeTransition(target, result, durationMillis);
                }
            }
            return new NoneTransition(target, result);
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj instanceof Factory) {
                int otherDurationMillis = ((Factory) obj).durationMillis;
                if (durationMillis == otherDurationMillis) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public final int hashCode() {
            int result = durationMillis;
            // Boolean.hashCode(false) is 1237, so a 100 ms factory hashes to 3100 + 1237 = 4337.
            return (result * 31) + Boolean.hashCode(false);
        }
    }
}
