/*
 * Runs one of three menu actions against the current activity, chosen by an integer kind fixed at
 * construction. Kind 0 builds and shows a numbered option sheet whose entries each carry a
 * NumberedAction. Kind 1 hands its arguments to ListDialogs.open. Every other kind records an
 * analytics update for a media item, runs the request's completion action and shows a loading
 * dialog. Each branch casts the generic target, callback and message fields to the types it
 * expects, so their runtime types must match the kind.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import android.app.Activity;

import java.text.DecimalFormat;
import java.util.Collections;
import java.util.List;

import np.NPFog;

public final class ActionRunnable3 implements Action {
   public final int kind;
   public final Object target;
   public final Object callback;
   public final Activity activity;
   public final Object message;

   public ActionRunnable3(VodItem target, MediaDetailsMenus.DetailsRequest request, Activity activity, String message) {
      // The details-menu constructor fixes kind 2, so its arguments always reach the default
      // branch of invoke.
      this.kind = 2;
      this.target = target;
      this.callback = request;
      this.activity = activity;
      this.message = message;
   }

   public ActionRunnable3(Object target, Activity activity, Action callback, Object message, int kind) {
      this.kind = kind;
      this.target = target;
      this.activity = activity;
      this.callback = callback;
      this.message = message;
   }

   @Override
   public final Object invoke() {
      int kind = this.kind;
      Activity activity = this.activity;
      ShowProvidersHolder providers = null;
      studio.daldefen.ottnavigator.BaseApplication app = null;
      Object message = this.message;
      Object callback = this.callback;
      Object target = this.target;
      // Any kind other than 0 or 1 lands in the default branch, which casts the fields to the
      // item, request and text types from the first constructor.
      switch (kind) {
         case 0: {
            // ChannelMenus hands the category's ChannelListAction, its action and its lazy channel list
            ChannelListAction host = (ChannelListAction) target;
            Action onDone = (Action) callback;
            SynchronizedLazyImpl handler = (SynchronizedLazyImpl) message;
            studio.daldefen.ottnavigator.BaseApplication instance;
            OptionSheet menu = new OptionSheet(12, host,
                  ((instance = studio.daldefen.ottnavigator.BaseApplication.instance) != null ? instance : app).getString(NPFog.d(2138596494)),
                  false);
            // The options are 1, 51, 101 and so on, in steps of 50.
            int last = RangeUtils.progressionLast(1, 9999, 50);
            if (1 <= last) {
               int value = 1;
               while (true) {
                  OptionSheet.addOption$default(menu, String.valueOf(value), null, null, false, false, null, null, null, null, null, null,
                        false, null, null, false, null, null, null, new NumberedAction(value, onDone, handler, 1), 524286);
                  // The loop ends only when value equals last exactly, so last must be a term of
                  // the 1, 51, 101 sequence or the loop would run past it.
                  if (value == last) {
                     break;
                  }
                  value += 50;
               }
            }
            menu.show(activity);
            return UnitObject.instance;
         }
         case 1:
            ListDialogs.open((ListOwner) target, activity, (Action) callback, (Function1) message);
            return UnitObject.instance;
         default: {
            VodItem item = (VodItem) target;
            MediaDetailsMenus.DetailsRequest request = (MediaDetailsMenus.DetailsRequest) callback;
            String text = (String) message;
            Analytics.companion.getClass();
            Analytics.store.update(item, true);
            // The request's onDone runs before the loading dialog appears, and the same action is
            // also handed to the dialog's helpers.
            Action<UnitObject> onDone = request.onDone;
            if (onDone != null) {
               onDone.invoke();
            }
            DecimalFormat ratingFormat = MediaDetailsMenus.ratingFormat;
            List list = Collections.singletonList(item);
            VodItem parent = item.parent;
            Activity owner = this.activity;
            // A providers holder is built only when the item has a parent; otherwise null is
            // passed in its place.
            LoadingDialog.show(owner, text, true, parent != null ? new ShowProvidersHolder(owner, list, onDone, 7, false) : providers, new Runnable2(list, 16, onDone));
            return UnitObject.instance;
         }
      }
   }
}
