/*
 * Applies a chosen zoom level to the current channel, saves it, and refreshes the player layout
 * and panel controls. The zoom is written to the channel's cached info before the repository is
 * saved, so the save includes the new value.
 */
package unnamed;

public final class ZoomResetAction implements Action {
   public final AppPanel owner;
   public final int zoomLevel;

   public ZoomResetAction(final AppPanel owner,final int zoomLevel) {
      this.owner         = owner;
      this.zoomLevel     = zoomLevel;
   }

   @Override
   public final Object invoke() {
      AppPanel panel  = this.owner;
      int zoom        = this.zoomLevel;
      // A zoom of 100 is stored as null, which clears the stored value, while any other level is
      // stored as is, so 150 stays 150.
      panel.controller.channel.getCachedInfo().putValue(zoom == 100 ? null : (Object)zoom, "zoom");
      UnitObject unit = UnitObject.instance;
      ChannelRepository state = Analytics.channelRepository;
      // The channel list's cached lists are dropped and the change saved before the player layout
      // and controls update.
      state.pendingLists = null;
      state.saveTask.schedule();
      PlayerEngine engine = panel.controller.activity.player;
      if (engine == null) {
         engine = null;
      }
      engine.updateLayout();
      panel.updateControls();
      return unit;
   }
}
