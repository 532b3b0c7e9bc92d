/*
 * Base image-load target whose onLoaded and onFailed hooks do nothing unless a subclass overrides
 * them; it also carries a listener.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public abstract class DrawableTarget {
   public ImageListener listener;

   public void onLoaded(Drawable drawable) {
   }

   public void onFailed(Drawable drawable) {
   }
}
