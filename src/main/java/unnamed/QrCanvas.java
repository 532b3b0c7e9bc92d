package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/** A bitmap of the given size and a canvas that draws on it. */
public final class QrCanvas {
    public final Bitmap bitmap;
    public final Canvas canvas;

    public QrCanvas(int width, int height) {
        this.bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        this.canvas = new Canvas(this.bitmap);
    }
}
