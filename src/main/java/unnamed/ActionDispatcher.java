/*
 * Implements Kotlin's two-argument and one-argument function interfaces in one class. A fixed
 * kind, set at construction, picks which small action the two-argument invoke runs. Those actions
 * look up the program entry for a channel at a given time, refresh the main controller, show the
 * live channel sheet, or schedule a runnable after a delay. Others refresh a panel, format a day
 * of month for an archive placeholder, or return a request name. By default it compares two
 * ranking items by weight. The one-argument invoke reads neither its argument nor kind.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import android.app.Activity;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import studio.daldefen.ottnavigator.MainController;
import studio.daldefen.ottnavigator.ui.views.HudInfoView;
import studio.daldefen.ottnavigator.ui.views.PlayerHud;

public final class ActionDispatcher implements Function2, kotlin.jvm.functions.Function1 {
   /**
    * Chosen once in the constructor. Values 0 to 7 select a case in the two-argument invoke, and
    * any other value falls through to the weight comparison.
    */
   public final int kind;

   public ActionDispatcher(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      int kind = this.kind;
      // Stays null. Kind 4 returns it when no entry covers the time, whereas kind 0 builds a
      // placeholder in that case.
      ListItem missing = null;
      int offset = 0;
      switch (kind) {
         case 0: {
            Channel channel = (Channel) first;
            long time = (Long) second;
            int defaultValue = HudInfoView.DEFAULT_STATE;
            Analytics.INSTANCE.getClass();
            Analytics.teleguide.getClass();
            ProgramEntry entry = TeleguideManager.findEntryAtTime(time, channel);
            // A found entry is wrapped with a false flag. When no entry covers the time, the
            // teleguide's placeholder for that time and channel is returned instead.
            return entry != null ? new ListItem(entry, false) : TeleguideManager.createPlaceholder(time, channel);
         }
         case 1: {
            Activity activity = (Activity) first;
            MainController.refresh((MainController) second, true, 5);
            return UnitObject.instance;
         }
         case 2: { // left by the player for the main screen (PlayerKeyHandler 63): the channel list sheet
            Activity activity = (Activity) first;
            MainController controller = (MainController) second;
            new AdapterSheet(new LiveChannelAdapter(activity), null, new SwitchableCallback(3, activity), 2).show(activity);
            return UnitObject.instance;
         }
         case 3: {
            long delay = (Long) first;
            Runnable runnable = (Runnable) second;
            // The runnable is wrapped in a task before scheduling on the shared scheduler. The
            // delay is in milliseconds, so 1500 means one and a half seconds.
            ChannelSession.scheduler.getValue()
                  .schedule(new DispatchTask5(5, runnable), delay, TimeUnit.MILLISECONDS);
            return UnitObject.instance;
         }
         case 4: {
            Channel channel = (Channel) first;
            long time = (Long) second;
            Boolean minimalHud = PlayerHud.minimalHud;
            Analytics.INSTANCE.getClass();
            Analytics.teleguide.getClass();
            ProgramEntry entry = TeleguideManager.findEntryAtTime(time, channel);
            return entry != null ? new ListItem(entry, false) : missing;
         }
         case 5: {
            PlaybackController controller = (PlaybackController) first;
            ((AppPanel) second).refresh();
            return UnitObject.instance;
         }
         case 6: {
            // An archive address's placeholder context and the placeholder's offset (PlaceholderResolver's END_PART "dd").
            CatchupPlaceholder.PlaceholderContext entry = (CatchupPlaceholder.PlaceholderContext) first;
            String zone = (String) second;
            if (zone != null) {
               MediaServer.OFFSETS.getClass();
               offset = ((MediaServer.Offsets) null).parseSeconds(zone);
            }
            // Seconds become epoch milliseconds by adding the offset and then multiplying by 1000.
            // For example, shiftEnd 86400 with offset 3600 gives 90000000 ms. The pattern prints
            // that as a two-digit day of month in the formatter's default time zone.
            return new SimpleDateFormat("dd", Locale.US).format(Long.valueOf((entry.shiftEnd + offset) * 1000L));
         }
         case 7: {
            CatchupPlaceholder.PlaceholderContext entry = (CatchupPlaceholder.PlaceholderContext) first;
            String zone = (String) second;
            // The provider's title (ProviderEntry.name).
            return entry.request.name;
         }
         default: {
            Ranking.Item left = (Ranking.Item) first;
            Ranking.Item right = (Ranking.Item) second;
            // Orders items by ascending weight. Double.compare ranks NaN above every other value
            // and -0.0 below 0.0.
            return Double.compare(left.weight, right.weight);
         }
      }
   }

   /** Kind 12: the radio launcher item's visibility check (LauncherMenuController.ProfilesItem): while the radio section is offered. */
   @Override
   public final Object invoke(Object view) {
      // Returns the field's current value, boxed.
      return MainController.Screen.Radio.available;
   }
}
