/*
 * Runs one of three deferred jobs chosen by selector when invoke is called, and each returns the
 * unit instance. Selector 0 marks a channel's cached data as restricted. Only when that flag
 * actually changes does it drop the repository's pending lists and schedule the repository's save.
 * Selector 8 posts a guarded panel display for a VOD player. Every other selector renders a
 * thumbnail of size 256 for the channel on the calling thread, then posts a BitmapUpdateTask to
 * the main handler to apply it.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;

public final class DeferredTask4 implements Action {
   public final int selector;
   public final Channel target;

   public final Object owner;
   public final Object payload;

   /**
    * Used for the selectors that work on a channel; owner and payload stay null, so selector 8
    * must be built with the other constructor.
    */
   public DeferredTask4(int selector, Channel target) {
      this.selector = selector;
      this.target = target;
      this.owner = null;
      this.payload = null;
   }

   /** 8: the VOD player (owner) shows its panel for the item (payload) that became ready. */
   public DeferredTask4(Object owner, int selector, Object payload) {
      this.selector = selector;
      this.target = null;
      this.owner = owner;
      this.payload = payload;
   }

   @Override
   public final Object invoke() {
      switch (this.selector) {
         case 0: {
            Channel channel = this.target;
            ChannelData data = channel.getCachedInfo();
            // A null flag counts as not restricted; when the flag is already true the save is
            // skipped, so repeated calls don't reschedule the repository write.
            if (!Objects2.areEqual(data.getRestricted(), true)) {
               data.setRestricted(true);
               UnitObject update = UnitObject.instance;
               Analytics analytics = Analytics.INSTANCE;
               ChannelRepository repository = Analytics.channelRepository;
               SynchronizedLazyImpl handler = TaskUtils.mainHandler;
               repository.pendingLists = null;
               repository.saveTask.schedule();
            }

            return UnitObject.instance;
         }
         case 8: {
            // a second after the item first became ready its panel shows, on the main thread and
            // only while the player still plays that item (the player's own panel call, as in
            // PlaybackErrorRunnable)
            studio.daldefen.ottnavigator.VodPlayer player = (studio.daldefen.ottnavigator.VodPlayer) this.owner;
            Object item = this.payload;
            TaskUtils.mainHandler.getValue().post(() -> {
               if (player.state != null && player.state.item == item && player.views != null) {
                  studio.daldefen.ottnavigator.MainActivity2.showPanel(player.controller, player.views.root.isInTouchMode(), 0);
               }
            });
            return UnitObject.instance;
         }
         default: {
            Channel cachedInfo = this.target;
            // Rendering runs on whichever thread calls invoke; only the hand-off of the finished
            // bitmap goes to the main thread.
            Bitmap thumbnail = PaletteCache.renderThumbnail(256, cachedInfo);
            SynchronizedLazyImpl handler = TaskUtils.mainHandler;
            long delay = -1;
            BitmapUpdateTask action = new BitmapUpdateTask(cachedInfo, thumbnail);
            // With delay fixed at -1 this branch is always taken, so the update is posted without
            // delay.
            if (delay <= 0L) {
               TaskUtils.mainHandler.getValue().post((Runnable)action);
            } else {
               TaskUtils.mainHandler.getValue().postDelayed((Runnable)action, delay);
            }

            return UnitObject.instance;
         }
      }
   }
}
