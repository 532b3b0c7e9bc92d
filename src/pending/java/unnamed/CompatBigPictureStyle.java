/*
 * Applies a big-picture notification style to the Notification.Builder carried by the Event, using
 * the icon and flag fields set on this object. On API 31 and newer the picture is passed as a
 * platform Icon. Below that, only bitmap-backed icons are turned into a Bitmap, and an adaptive
 * bitmap is cropped into a shadowed circle. The large icon is then set or cleared when
 * showLargeIcon is on, and the API 31 extras are reset.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Icon;
import android.os.Build;

import androidx.core.graphics.drawable.IconCompat;

public final class CompatBigPictureStyle extends Command {
    public boolean showLargeIcon;
    public IconCompat largeIcon;
    public IconCompat bigPictureIcon;

    /**
     * Wraps the API 31 style methods so that execute calls them only behind its SDK checks.
     */
    public static final class Api31Helper {
        public static void setBigPicture(Notification.BigPictureStyle bigPictureStyle, Icon icon) {
            bigPictureStyle.bigPicture(icon);
        }

        public static void setContentDescription(Notification.BigPictureStyle bigPictureStyle, CharSequence charSequence) {
            bigPictureStyle.setContentDescription(charSequence);
        }

        public static void setShowBigPictureWhenCollapsed(Notification.BigPictureStyle bigPictureStyle, boolean z) {
            bigPictureStyle.showBigPictureWhenCollapsed(z);
        }
    }

    public static final class LargeIconHelper {
        public static void setLargeIcon(Notification.BigPictureStyle bigPictureStyle, Icon icon) {
            bigPictureStyle.bigLargeIcon(icon);
        }
    }

    @Override
    public final void execute(Event params) {
        Context mContext = params.context;
        Notification.Builder builder = params.builder;
        Notification.BigPictureStyle bigPictureStyle;
        // The style attaches itself to the builder when constructed, and the big content title is
        // set to null.
        bigPictureStyle = new Notification.BigPictureStyle(builder).setBigContentTitle(null);
        IconCompat picture = bigPictureIcon;
        if (picture != null) {
            if (Build.VERSION.SDK_INT >= 31) {
                CompatBigPictureStyle.Api31Helper.setBigPicture(bigPictureStyle, picture.toIcon(mContext));
            } else {
                int type = picture.mType;
                // An unknown type means the icon wraps a platform Icon
                if ((type == -1 ? picture.getType() : type) == 1) {
                    IconCompat icon = this.bigPictureIcon;
                    int iconType = icon.mType;
                    Bitmap bitmap;
                    // An icon of unknown type yields whatever object backs it, which is kept only
                    // if it is a Bitmap, so the picture passed on can be null.
                    if (iconType == -1) {
                        Object source = icon.getBitmap();
                        bitmap = source instanceof Bitmap ? (Bitmap) source : null;
                    } else if (iconType == 1) {
                        bitmap = icon.getBitmap();
                    } else {
                        // Other types cannot give a bitmap, so the failure is reported and execute
                        // returns before the large icon is handled.
                        if (iconType != 5) {
                            Failures.illegalState(icon, "called getBitmap() on ");
                            return;
                        }
                        // Adaptive bitmap: draw it as a circular legacy icon with a shadow
                        Bitmap source = (Bitmap) icon.mObj1;
                        // Worked for a 96 x 96 source: size is 64, center 32, radius about 29.3,
                        // blur about 0.67, and the first shadow sits about 1.33 lower.
                        int size = (int) (Math.min(source.getWidth(), source.getHeight()) * 0.6666667F);
                        bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bitmap);
                        Paint paint = new Paint(3);
                        float sizeF = size;
                        float center = 0.5F * sizeF;
                        float radius = 0.9166667F * center;
                        float blur = 0.010416667F * sizeF;
                        paint.setColor(0);
                        paint.setShadowLayer(blur, 0.0F, sizeF * 0.020833334F, 1023410176);
                        // Two shadow passes, one offset downward and one centered, are drawn
                        // before the image circle so that both shadows sit beneath it.
                        canvas.drawCircle(center, center, radius, paint);
                        paint.setShadowLayer(blur, 0.0F, 0.0F, 503316480);
                        canvas.drawCircle(center, center, radius, paint);
                        paint.clearShadowLayer();
                        paint.setColor(-16777216);
                        Shader.TileMode mode = Shader.TileMode.CLAMP;
                        Shader shader = new BitmapShader(source, mode, mode);
                        Matrix matrix = new Matrix();
                        // Shifts the shader so the middle size x size square of the source lands
                        // on the canvas. For a 96 x 96 source that is -16 on each axis.
                        matrix.setTranslate(-(source.getWidth() - size) / 2.0F, -(source.getHeight() - size) / 2.0F);
                        shader.setLocalMatrix(matrix);
                        paint.setShader(shader);
                        canvas.drawCircle(center, center, radius, paint);
                        // Detaches the canvas from the bitmap once drawing is done.
                        canvas.setBitmap(null);
                    }
                    bigPictureStyle = bigPictureStyle.bigPicture(bitmap);
                }
            }
        }
        if (showLargeIcon) {
            IconCompat icon = largeIcon;
            if (icon == null) {
                // A null bitmap hides the large icon in the expanded view rather than leaving it
                // unset.
                bigPictureStyle.bigLargeIcon((Bitmap) null);
            } else {
                CompatBigPictureStyle.LargeIconHelper.setLargeIcon(bigPictureStyle, icon.toIcon(mContext));
            }
        }
        if (Build.VERSION.SDK_INT >= 31) {
            // On API 31 and newer, the picture is not shown in the collapsed view and the content
            // description is cleared.
            CompatBigPictureStyle.Api31Helper.setShowBigPictureWhenCollapsed(bigPictureStyle, false);
            CompatBigPictureStyle.Api31Helper.setContentDescription(bigPictureStyle, null);
        }
    }

    @Override
    public final String getSummary() {
        // Reports the NotificationCompat BigPictureStyle class name as this command's summary.
        return "androidx.core.app.NotificationCompat$BigPictureStyle";
    }
}
