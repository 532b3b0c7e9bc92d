/*
 * Callback that HudInfoView.loadThumbnail passes to ImageLoader.load: it ignores its argument,
 * stores FALSE for the channel's key in UrlResolver.cache, and hides the view's thumbnails.
 */
package studio.daldefen.ottnavigator.ui.views;

import unnamed.Channel;
import kotlin.jvm.functions.Function1;
import unnamed.UnitObject;
import unnamed.UrlResolver;

public final class ThumbnailLoadCallback implements Function1 {
   public final Channel channel;
   public final HudInfoView view;

   public ThumbnailLoadCallback(Channel channel, HudInfoView view) {
      this.channel = channel;
      this.view = view;
   }

   @Override
   public final Object invoke(Object result) {
      UrlResolver.cache.put(this.channel.channelKey, Boolean.FALSE);
      this.view.hideThumbnails();
      return UnitObject.instance;
   }
}
