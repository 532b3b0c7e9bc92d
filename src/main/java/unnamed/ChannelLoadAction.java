/*
 * Opens a channel picker dialog when invoked with a category and a channel, with that channel
 * preselected and a key-handler task of kind 2 attached.
 */
package unnamed;

public final class ChannelLoadAction implements KtFunction2 {
   public final PlayerKeyHandler handler;
   public final Holder holder;

   public ChannelLoadAction(final PlayerKeyHandler handler, final Holder holder) {
      this.handler = handler;
      this.holder = holder;
   }

   @Override
   public final Object invoke(Object source, Object channel) {
      Category channelSource = (Category) source;
      Channel selected = (Channel) channel;
      PlayerKeyHandler keyHandler = this.handler;
      // The dialog is shown on the key handler's activity, and the task carries the same handler
      // and holder.
      ChannelPickerDialog dialog = new ChannelPickerDialog(channelSource, null, selected, new KeyHandlerTask(keyHandler, 2, this.holder), null, null, false, 230);
      dialog.show(keyHandler.activity);
      return UnitObject.instance;
   }
}
