/*
 * Draws the source bitmap through a clamped shader onto a fresh square and paints only a circle of
 * it, so the corners stay transparent. Every instance is equal to every other and shares one cache
 * key, so an image cache can treat any two as the same transform.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

/**
 * Crops a bitmap to the largest circle centred in it: the result is a square of the shorter side,
 * transparent outside the circle.
 */
public final class CircleTransform implements BitmapTransform {

    @Override
    public String getCacheKey() {
        return CircleTransform.class.getName();
    }

    @Override
    public Bitmap transform(Bitmap bitmap) {
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        android.graphics.Matrix matrix = new android.graphics.Matrix();
        // Centres the source. For a 200x100 bitmap, size is 100, so the shader shifts it by -50 on
        // x and 0 on y, keeping the middle 100 pixels.
        matrix.setTranslate((size - bitmap.getWidth()) / 2f, (size - bitmap.getHeight()) / 2f);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        float radius = size / 2f;
        new Canvas(result).drawCircle(radius, radius, radius, paint);
        return result;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CircleTransform;
    }

    @Override
    public int hashCode() {
        return CircleTransform.class.hashCode();
    }
}
