/*
 * Chooses how a loaded image replaces a target's drawable: results served from the memory cache
 * get a NoneTransition, and all others get a DrawableTransitionTask. That task crossfades from the
 * target's current drawable to the new one when both exist and the source is an ImageResult;
 * otherwise it sets the converted new drawable directly.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class DrawableLoaderFactory implements ImageTransition.Factory {

    @Override
    public final ImageTransition create(TransitionTarget target, ImageLoadResult result) {
        // A result that is not an ImageResult never counts as a memory-cache hit, so it always
        // gets the animated task.
        return (result instanceof ImageResult && ((ImageResult) result).dataSource == DataOrigin.MEMORY_CACHE) ? new NoneTransition(target, result) : new DrawableTransitionTask(target, result);
    }

    public static final class DrawableTransitionTask implements ImageTransition {

        public final TransitionTarget target;
        public final ImageLoadResult source;

        public DrawableTransitionTask(TransitionTarget target, ImageLoadResult source) {
            this.target = target;
            this.source = source;
        }

        @Override
        public final void transition() {
            Drawable drawable = target.getDrawable();
            Drawable drawable2 = source.getDrawable();

            // All three conditions must hold for a crossfade; if any fails, control falls through
            // to a direct replacement.
            if (drawable != null && source instanceof ImageResult && drawable2 != null) {
                int mode = DrawableConversion.mode;
                Drawable start = ((DrawableConversion.Converter) null).convert(drawable);
                Drawable end = ((DrawableConversion.Converter) null).convert(drawable2);

                target.setDrawable(new CrossfadeDrawable(start, end, ScaleType.FIT, 200, true));
                return;
            }

            int mode = DrawableConversion.mode;
            Drawable converted = ((DrawableConversion.Converter) null).convert(drawable2);
            // When conversion yields null, the target keeps its current drawable.
            if (converted == null) {
                return;
            }
            target.setDrawable(converted);
        }
    }
}
