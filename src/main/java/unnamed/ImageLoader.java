package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

import kotlin.jvm.functions.Function1;

/**
 * Loads a picture (the seek thumbnails of HudInfoView) off the main thread and shows it in an image
 * view, and a blurred copy of it in a second view when one is given. On success onLoaded gets the
 * URI; when the picture can't be read, onFailed gets the error.
 */
public final class ImageLoader {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ImageLoader() {
    }

    public static void load(ImageView target, ImageView blurTarget, Uri uri, Function1 onFailed, Function1 onLoaded) {
        BackgroundExecutor.submit(BackgroundExecutor.INSTANCE, () -> {
            Bitmap bitmap;
            try (InputStream in = open(target, uri)) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                MAIN.post(() -> onFailed.invoke(e));
                return;
            }
            if (bitmap == null) {
                MAIN.post(() -> onFailed.invoke(null));
                return;
            }
            Bitmap blurred = blurTarget != null ? blur(bitmap) : null;
            MAIN.post(() -> {
                target.setImageBitmap(bitmap);
                if (blurTarget != null) {
                    blurTarget.setImageBitmap(blurred);
                }
                onLoaded.invoke(uri);
            });
        });
    }

    static InputStream open(ImageView view, Uri uri) throws Exception {
        String scheme = uri.getScheme();
        if ("http".equals(scheme) || "https".equals(scheme)) {
            return new URL(uri.toString()).openStream();
        }
        return view.getContext().getContentResolver().openInputStream(uri);
    }

    /** A soft copy: scaled down to an eighth and back up with filtering. */
    static Bitmap blur(Bitmap source) {
        int w = Math.max(1, source.getWidth() / 8);
        int h = Math.max(1, source.getHeight() / 8);
        Bitmap small = Bitmap.createScaledBitmap(source, w, h, true);
        return Bitmap.createScaledBitmap(small, source.getWidth(), source.getHeight(), true);
    }
}
