/*
 * Wraps one of two deferred actions behind Action.invoke. The first is a tap on a VodPlayer target
 * (kind 21). The second opens the channel menu for a stored Channel. The kind-and-target
 * constructor leaves every menu field null, and the menu constructor sets kind to 0, so the
 * constructor that built the object decides the branch invoke takes.
 */
package unnamed;

import android.app.Activity;

public final class ActionWrapper implements Action {
   public final Action onStart;
   public final KtFunction1 onError;
   public final KtFunction1 onResult;
   public final Channel config;
   public final Activity activity;
   public final int kind;
   public final Object target;

   /** 21: the VOD player's (target) single tap, GestureFactory's onTap. */
   public ActionWrapper(int kind, Object target) {
      this.kind = kind;
      this.target = target;
      this.onStart = null;
      this.onError = null;
      this.onResult = null;
      this.config = null;
      this.activity = null;
   }

   public ActionWrapper (Channel config, Activity activity, Action onStart, KtFunction1 onResult, KtFunction1 onError) {
      this.kind = 0;
      this.target = null;
      this.onStart = onStart;
      this.onError = onError;
      this.onResult = onResult;
      this.config = config;
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      if (this.kind == 21) {
         // as the focus overlay's tap (VodGestureListener): it counts as interaction; with a
         // stopped cast session it resets casting, else it shows or hides the panel
         studio.daldefen.ottnavigator.VodPlayer player = (studio.daldefen.ottnavigator.VodPlayer) this.target;
         // The interaction time is set ahead of the current clock by TaskUtils.retryDelay, not to
         // the clock itself.
         player.lastInteractionTime = System.currentTimeMillis() + TaskUtils.retryDelay;
         // A stopped cast session takes priority: the reset runs instead of the panel toggle, and
         // with no controller the tap changes nothing beyond the interaction time.
         if (player.castMode && studio.daldefen.ottnavigator.integration.cast.CastManager.hasStoppedSession()) {
            studio.daldefen.ottnavigator.integration.cast.CastManager.reset();
         } else if (player.controller != null) {
            player.controller.togglePanel();
         }
         return UnitObject.instance;
      }
      Action onStart = this.onStart;
      KtFunction1 onError = this.onError;
      KtFunction1 onResult = this.onResult;
      Channel config = this.config;
      ChannelMenu.showChannelMenu(config, this.activity, onStart, onResult, onError);

      return UnitObject.instance;
   }
}
