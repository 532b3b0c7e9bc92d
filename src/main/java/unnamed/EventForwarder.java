/*
 * Listener-set event that calls onPositionDiscontinuity on the listener it is invoked with,
 * passing the stored mode and both PositionInfo values unchanged.
 */
package unnamed;

public final class EventForwarder implements com.google.android.exoplayer2.util.ListenerSet.Event<Object> {
   public final int mode;
   public final Player.PositionInfo first;
   public final Player.PositionInfo second;

   public EventForwarder(int mode, Player.PositionInfo first, Player.PositionInfo second) {
      this.mode = mode;
      this.first = first;
      this.second = second;
   }

   @Override
   public final void invoke(Object listener) {
      Player.Listener playerListener = (Player.Listener) listener;
      // getClass() makes a null listener fail with NullPointerException before the callback.
      playerListener.getClass();
      playerListener.onPositionDiscontinuity(this.mode, this.first, this.second);
   }
}
