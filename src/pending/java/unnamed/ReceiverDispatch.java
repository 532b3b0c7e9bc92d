/*
 * Delivers one item-transition event, with its renderer and reason, to each listener it is invoked
 * on; a listener that is not a PlayerEvents.Listener fails the cast.
 */
package unnamed;

public final class ReceiverDispatch implements ListenerQueue.Consumer2 {
   public final Renderer renderer;
   public final int reason;

   public ReceiverDispatch(Renderer renderer, int reason) {
      this.renderer = renderer;
      this.reason = reason;
   }

   @Override
   public final void invoke(Object listener) {
      int reason = this.reason;
      ((PlayerEvents.Listener)listener).onItemTransition(this.renderer, reason);
   }
}
