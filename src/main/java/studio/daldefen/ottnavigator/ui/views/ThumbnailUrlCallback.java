/*
 * Callback passed to ImageLoader.load that stores the URI as lastThumbnailUrl, so loadThumbnail
 * skips a repeat request for that URL.
 */
package studio.daldefen.ottnavigator.ui.views;

import android.net.Uri;

import kotlin.jvm.functions.Function1;
import unnamed.UnitObject;

public final class ThumbnailUrlCallback implements Function1 {
   public final HudInfoView view;

   public ThumbnailUrlCallback(HudInfoView view) {
      this.view = view;
   }

   @Override
   public final Object invoke(Object result) {
      Uri it = (Uri) result;
      this.view.lastThumbnailUrl = it.toString();
      return UnitObject.instance;
   }
}
