package unnamed;

import android.app.Activity;

public final class ActionWrapper implements Action {
   public final Action onStart;
   public final zy1 onError;
   public final zy1 onResult;
   public final Channel config;
   public final Activity activity;

   public ActionWrapper (Channel config, Activity activity, Action onStart, zy1 onResult, zy1 onError) {
      this.onStart = onStart;
      this.onError = onError;
      this.onResult = onResult;
      this.config = config;
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      Action onStart = this.onStart;
      zy1 onError = this.onError;
      zy1 onResult = this.onResult;
      Channel config = this.config;
      ChannelMenu.showChannelMenu(config, this.activity, onStart, onResult, onError);

      return UnitObject.instance;
   }
}
