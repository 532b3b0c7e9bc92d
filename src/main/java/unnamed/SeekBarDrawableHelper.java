/*
 * Restyles a seek bar's indeterminate and progress drawables read from its XML attributes.
 * loadDrawables reads both attributes, passes each through wrapDrawable and sets the result back
 * on the bar. wrapDrawable walks wrapped and layered drawables recursively and replaces each
 * bitmap with a rounded, horizontally tiled shape, clipped from the left when it fills a progress
 * layer. cachedBitmap records the first bitmap met across all calls.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.AbsSeekBar;
import androidx.core.graphics.drawable.WrappedDrawable;

public class SeekBarDrawableHelper {
    public final AbsSeekBar seekBar;

    public SeekBarDrawableHelper(final AbsSeekBar seekBar) {
        this.seekBar = seekBar;
    }

    /**
     * The attribute order fixes the indices read in loadDrawables: 0 is the indeterminate
     * drawable, 1 the progress drawable.
     */
    public static final int[] drawableAttrs = new int[] {
            android.R.attr.indeterminateDrawable,
            android.R.attr.progressDrawable
    };
    public void loadDrawables(final AttributeSet attrs, final int defStyle) {
        final AbsSeekBar seekBar = this.seekBar;
        // The typed array is recycled at the end, so every read must come before that.
        final StyledAttributes array = StyledAttributes.obtain(seekBar.getContext(), attrs, drawableAttrs, defStyle);

        Drawable indeterminateDrawable = array.getCachedDrawable(0);
        if (indeterminateDrawable != null) {
            // Animation frames are rebuilt one by one, each wrapped as progress so bitmap frames
            // become clip drawables, with frame durations and the one-shot setting copied over.
            if (indeterminateDrawable instanceof AnimationDrawable) {
                final AnimationDrawable animationDrawable = (AnimationDrawable)indeterminateDrawable;
                final int numberOfFrames = animationDrawable.getNumberOfFrames();
                final AnimationDrawable newDrawable = new AnimationDrawable();
                newDrawable.setOneShot(animationDrawable.isOneShot());
                for (int i = 0; i < numberOfFrames; ++i) {
                    final Drawable frame = wrapDrawable(animationDrawable.getFrame(i), true);
                    // Level 10000 is a clip drawable's full level, so each frame shows its whole
                    // width instead of nothing.
                    frame.setLevel(10000);
                    newDrawable.addFrame(frame, animationDrawable.getDuration(i));
                }
                newDrawable.setLevel(10000);
                indeterminateDrawable = newDrawable;
            }
            seekBar.setIndeterminateDrawable(indeterminateDrawable);
        }

        Drawable progressDrawable = array.getCachedDrawable(1);
        if (progressDrawable != null) {
            // The top call passes false, so only layers inside it with a progress or secondary
            // progress id get clipped.
            progressDrawable = wrapDrawable(progressDrawable, false);
            seekBar.setProgressDrawable(progressDrawable);
        }

        array.recycle();
    }


    /**
     * Set once, to the first bitmap processed, and not overwritten by later ones.
     */
    public Bitmap cachedBitmap;
    // Rebuilds bitmap drawables as rounded, tiled shapes (clipped when used as progress), recursing into layers.
    public final Drawable wrapDrawable(Drawable drawable, final boolean progress) {
        // A wrapped drawable is returned as the same object after its inner drawable has been
        // processed and set back into it.
        if (drawable instanceof WrappedDrawable) {
            WrappedDrawable wrapper = (WrappedDrawable)drawable;
            Drawable inner = wrapper.getWrappedDrawable();
            if (inner != null) {
                inner = wrapDrawable(inner, progress);
                wrapper.setWrappedDrawable(inner);
            }
            return drawable;
        }

        // A layered drawable is copied into a new one; a layer is clipped only when its id is the
        // progress or secondary progress id, and ids, gravity, size and insets are copied per
        // layer so the layout stays the same.
        if (drawable instanceof LayerDrawable) {
            final LayerDrawable layerDrawable = (LayerDrawable)drawable;
            final int N = layerDrawable.getNumberOfLayers();
            final Drawable[] outDrawables = new Drawable[N];
            for (int i=0; i<N; i++) {
                final int id = layerDrawable.getId(i);
                outDrawables[i] = wrapDrawable(layerDrawable.getDrawable(i), id == android.R.id.progress || id == android.R.id.secondaryProgress);
            }
            final LayerDrawable newLayerDrawable = new LayerDrawable(outDrawables);
            for (int i = 0; i < N; i++) {
                newLayerDrawable.setId(i, layerDrawable.getId(i));
                newLayerDrawable.setLayerGravity(i, layerDrawable.getLayerGravity(i));
                newLayerDrawable.setLayerWidth(i, layerDrawable.getLayerWidth(i));
                newLayerDrawable.setLayerHeight(i, layerDrawable.getLayerHeight(i));
                newLayerDrawable.setLayerInsetLeft(i, layerDrawable.getLayerInsetLeft(i));
                newLayerDrawable.setLayerInsetRight(i, layerDrawable.getLayerInsetRight(i));
                newLayerDrawable.setLayerInsetTop(i, layerDrawable.getLayerInsetTop(i));
                newLayerDrawable.setLayerInsetBottom(i, layerDrawable.getLayerInsetBottom(i));
                newLayerDrawable.setLayerInsetStart(i, layerDrawable.getLayerInsetStart(i));
                newLayerDrawable.setLayerInsetEnd(i, layerDrawable.getLayerInsetEnd(i));
            }
            return newLayerDrawable;
        }

        if (drawable instanceof BitmapDrawable) {
            final BitmapDrawable bitmapDrawable = (BitmapDrawable)drawable;
            final Bitmap bitmap = bitmapDrawable.getBitmap();
            if (cachedBitmap == null) {
                cachedBitmap = bitmap;
            }

            // All eight corner radii are 5 pixels; the bitmap repeats along the width, its edge
            // pixels stretch along the height, and the old colour filter is kept.
            final ShapeDrawable shapeDrawable = new ShapeDrawable(new RoundRectShape(new float[]{5f, 5f, 5f, 5f, 5f, 5f, 5f, 5f}, null, null));
            final BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);
            shapeDrawable.getPaint().setShader(bitmapShader);
            shapeDrawable.getPaint().setColorFilter(bitmapDrawable.getPaint().getColorFilter());
            if (progress) {
                return new ClipDrawable(shapeDrawable, Gravity.LEFT, ClipDrawable.HORIZONTAL);
            }
            return shapeDrawable;
        }

        // Any other drawable type is returned as it is.
        return drawable;
    }

}
