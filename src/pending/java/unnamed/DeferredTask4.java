package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;

public final class DeferredTask4 implements Action {
   public final int selector;
   public final Channel target;

   public DeferredTask4(int selector, Channel target) {
      this.selector = selector;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      switch (this.selector) {
         case 0: {
            Channel channel = this.target;
            ChannelData data = channel.getCachedInfo();
            if (!Objects2.areEqual(data.getRestricted(), true)) {
               data.setRestricted(true);
               UnitObject update = UnitObject.instance;
               Analytics analytics = Analytics.INSTANCE;
               ChannelRepository repository = Analytics.channelRepository;
               LazyValue2 handler = TaskUtils.mainHandler;
               repository.favoritesCache = null;
               repository.saveTask.schedule();
            }

            return UnitObject.instance;
         }
         default: {
            Channel cachedInfo = this.target;
            Bitmap thumbnail = PaletteCache.renderThumbnail(256, cachedInfo);
            LazyValue2 handler = TaskUtils.mainHandler;
            long delay = -1;
            BitmapUpdateTask action = new BitmapUpdateTask(cachedInfo, thumbnail);
            if (delay <= 0L) {
               ((Handler)TaskUtils.mainHandler.getValue()).post((Runnable)action);
            } else {
               ((Handler)TaskUtils.mainHandler.getValue()).postDelayed((Runnable)action, delay);
            }

            return UnitObject.instance;
         }
      }
   }
}
