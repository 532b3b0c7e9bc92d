/*
 * Packs many small settings callbacks into one Function1, picking the behaviour by the selector
 * fixed at construction. Most branches take an ActivityContext and produce something a settings
 * entry needs: a label from string resources, an enabled or visibility test, an icon, a map of
 * option keys to labels, or a side effect. Side-effect branches, such as showing a dialog or
 * resetting a preference, return the unit instance. A few branches take other inputs, such as a
 * cache entry, a browser state, a channel or a choice option, so callers must pass the type that
 * the chosen selector casts to.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import android.app.Activity;
import android.content.Context;
import appnovatica.stbp.R;
import studio.daldefen.ottnavigator.BaseApplication;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SettingsOption implements Function1 {
   /**
    * Values 0 to 28 pick a case in invoke; any other value falls to the default branch, which
    * schedules the taste summary task.
    */
   public final int selector;

   public SettingsOption(int selector) {
      this.selector = selector;
   }

   @Override
   public final Object invoke(Object input) {
      switch (this.selector) {
         case 0:
            return ((AccountState.CacheEntry)input).value;
         case 1: {
            LiveBrowser.State config = (LiveBrowser.State)input;
            List<LiveBrowser.RowType> types = LiveBrowser.rowTypes;
            return LiveBrowser.State.copy(config, true, null, 0, false, null, 62);
         }
         case 2:
            return ((Channel)input).displayName();
         case 3:
            // Reference comparison: true only for the REFERENCE instance itself, not for an equal
            // copy.
            return (Choice.Option)input == ChoiceOptions.REFERENCE;
         case 4: {
            ActivityContext it = (ActivityContext)input;
            String text = Prefs.textOption.getString(true);
            // True when the text preference is unset or holds only whitespace.
            return text == null || StringUtils.isBlank(text);
         }
         case 5: {
            ActivityContext it = (ActivityContext)input;
            List<Integer> modeIds = DisplayModeHelper.preferredModeIds;
            DisplayModeHelper.applyForcedMode(it.activity);
            return UnitObject.instance;
         }
         case 6: {
            ActivityContext it = (ActivityContext)input;
            return new IconRes(42);
         }
         case 7: {
            ActivityContext it = (ActivityContext)input;
            SwitchTask3 task = new SwitchTask3(2, it);
            // When DialogHelper reports that request 1 is needed, the task is handed over wrapped
            // in LambdaAdapter(8, ...) instead of running here; otherwise it runs at once.
            if (DialogHelper.needsRequest(1)) {
               Activity activity = it.activity;
               DialogHelper.request(1, new LambdaAdapter(8, task), activity);
            } else {
               task.invoke();
            }

            return UnitObject.instance;
         }
         case 8: {
            ActivityContext it = (ActivityContext)input;
            Context context = BaseApplication.instance;
            if (context == null) {
               context = null;
            }

            // Labels are looked up on each invoke, not cached, so every call reads the resource
            // again through the application instance.
            return context.getString(R.string.cfg_t_seek_preview);
         }
         case 9: {
            ActivityContext it = (ActivityContext)input;
            Activity activity = it.activity;
            Action<UnitObject> callback = it.onComplete;
            (new ActivityBackupMenu(activity, null, callback, 10)).showUrlDialog();
            return UnitObject.instance;
         }
         case 10: {
            ActivityContext it = (ActivityContext)input;
            Context context = BaseApplication.instance;
            if (context == null) {
               context = null;
            }

            return context.getString(R.string.btn_backup_load);
         }
         case 11: {
            ActivityContext it = (ActivityContext)input;
            return 337;
         }
         case 12:
            // Enabled only while the context is not locked; selector 24 repeats the same test.
            return !((ActivityContext)input).locked;
         case 13: {
            ActivityContext it = (ActivityContext)input;
            Context context = BaseApplication.instance;
            if (context == null) {
               context = null;
            }

            return context.getString(R.string.switch_audio_sw);
         }
         case 14: {
            ActivityContext it = (ActivityContext)input;
            Prefs pinPref = Prefs.pinCode;
            String pin = pinPref.getString(true);
            // A PIN is kept only if it has exactly four characters, all digits. "0427" stays,
            // while "123", "12a4" or an unset value is reset to the preference default and
            // reported to the user.
            if (pin == null
               || pin.length() != 4
               || !GeneralUtils.isAllDigits(pin)) {
               Prefs.trackingState.track(Prefs.trackingState, pinPref, pinPref.getDefault());
               UiUtils.showMessage(UiUtils.INSTANCE, it.activity, "Code invalid, cleared");
            }

            return UnitObject.instance;
         }
         case 15: {
            ActivityContext it = (ActivityContext)input;
            return 1220;
         }
         case 16: {
            ActivityContext it = (ActivityContext)input;
            Context context = BaseApplication.instance;
            if (context == null) {
               context = null;
            }

            return context.getString(R.string.no_teleguide);
         }
         case 17: {
            ActivityContext it = (ActivityContext)input;
            Context context = BaseApplication.instance;
            if (context == null) {
               context = null;
            }

            return context.getString(R.string.provider_field_login);
         }
         case 18: {
            ActivityContext it = (ActivityContext)input;
            int iconId;
            if (Prefs.iconSwitch.getBoolean(true)) {
               iconId = 97;
            } else {
               iconId = 98;
            }

            return new IconRes(iconId);
         }
         case 19: {
            ActivityContext it = (ActivityContext)input;
            Context context = BaseApplication.instance;
            if (context == null) {
               context = null;
            }

            return context.getString(R.string.cfg_t_buttons_left);
         }
         case 20: {
            ActivityContext it = (ActivityContext)input;
            EmptySentinel sentinel = EmptySentinel.INSTANCE;
            Activity activity = it.activity;
            Prefs.TrackingState trackingState = Prefs.trackingState;
            boolean enabled = ActivityExtensionsKt.settings.enabled;
            return UnitObject.instance;
         }
         case 21: {
            ActivityContext it = (ActivityContext)input;
            Analytics analytics = Analytics.INSTANCE;
            // True while the session reference still holds an object.
            return Analytics.session.ref.get() != null;
         }
         case 22: {
            ActivityContext it = (ActivityContext)input;
            return new IconRes(56);
         }
         case 23: {
            ActivityContext it = (ActivityContext)input;
            Context context = BaseApplication.instance;
            if (context == null) {
               context = null;
            }

            // "0" maps to "no", "1".."23" map to negative hour offsets
            String noLabel = context.getString(R.string.no);
            Map noEntry = Collections.singletonMap("0", noLabel);
            AttrValueRange hours = new AttrValueRange(1, 23, 1);
            int number = MapUtils.capacityFor(IterableUtils.sizeOrDefault(hours, 10));
            int capacity;
            // Capacity is never below 16, whatever capacityFor returns.
            if (number < 16) {
               capacity = 16;
            } else {
               capacity = number;
            }

            // LinkedHashMap keeps the hour entries in the order the range yields them.
            Map hourEntries = (Map)(new LinkedHashMap(capacity));
            Iterator iterator = hours.iterator();

            while (((kotlin.collections.IntIterator)iterator).hasNext()) {
               number = ((kotlin.collections.IntIterator)iterator).nextInt();
               String key = String.valueOf(number);
               Context hourContext = BaseApplication.instance;
               if (hourContext == null) {
                  hourContext = null;
               }

               // For number 5, the entry has key "5" and the value "-5 " followed by the hours
               // label.
               hourEntries.put(key, "-" + number + " " + hourContext.getString(R.string.hours));
            }

            return MapUtils.plus(noEntry, hourEntries);
         }
         case 24:
            return !((ActivityContext)input).locked;
         case 25: {
            ActivityContext it = (ActivityContext)input;
            Prefs offsetPref = Prefs.offsetOption;
            // The stored long is cast to int before the sign test, so only its low 32 bits count:
            // 0 and 3 give true, -2 gives false.
            return (int)offsetPref.getLong(true) >= 0;
         }
         case 26: {
            ActivityContext it = (ActivityContext)input;
            Context context = BaseApplication.instance;
            if (context == null) {
               context = null;
            }

            String label = context.getString(R.string.setting_list_view1);
            // Each pair maps a layout key to its display label, eleven pairs in all.
            KotlinPair listView = new KotlinPair<>("list", label);
            Context sharedContext = BaseApplication.instance;
            if (sharedContext == null) {
               sharedContext = null;
            }

            label = sharedContext.getString(R.string.compact_list);
            KotlinPair compactList = new KotlinPair<>("list_s", label);
            Context context2 = BaseApplication.instance;
            if (context2 == null) {
               context2 = null;
            }

            // The second compact list reuses the compact_list label with " 2" appended.
            label = context2.getString(R.string.compact_list).concat(" 2");
            KotlinPair compactList2 = new KotlinPair<>("list_s2", label);
            Context context3 = BaseApplication.instance;
            if (context3 == null) {
               context3 = null;
            }

            label = context3.getString(R.string.large_cards);
            KotlinPair largeCards = new KotlinPair<>("card_l", label);
            Context context4 = BaseApplication.instance;
            if (context4 == null) {
               context4 = null;
            }

            label = context4.getString(R.string.small_cards);
            KotlinPair smallCards = new KotlinPair<>("card_s", label);
            Context context5 = BaseApplication.instance;
            if (context5 == null) {
               context5 = null;
            }

            label = context5.getString(R.string.tiny_cards);
            KotlinPair tinyCards = new KotlinPair<>("card_xs", label);
            Context context6 = BaseApplication.instance;
            if (context6 == null) {
               context6 = null;
            }

            label = context6.getString(R.string.xt_compact_card);
            KotlinPair compactCards = new KotlinPair<>("cards_xxs", label);
            Context context7 = BaseApplication.instance;
            if (context7 == null) {
               context7 = null;
            }

            label = context7.getString(R.string.list_view_side_by_side);
            KotlinPair sideBySide = new KotlinPair<>("sbs", label);
            Context context8 = BaseApplication.instance;
            if (context8 == null) {
               context8 = null;
            }

            label = context8.getString(R.string.list_view_side_by_side);
            sharedContext = BaseApplication.instance;
            if (sharedContext == null) {
               sharedContext = null;
            }

            // The three side-by-side variants share one base label and differ only in the font
            // size name added in parentheses, giving text in the form "<side by side> (<size>)".
            label = StringConcat.concat(label, " (", sharedContext.getString(R.string.font_size_sm), ")");
            KotlinPair sideBySideSmall = new KotlinPair<>("sbs_s", label);
            Context context9 = BaseApplication.instance;
            if (context9 == null) {
               context9 = null;
            }

            label = context9.getString(R.string.list_view_side_by_side);
            sharedContext = BaseApplication.instance;
            if (sharedContext == null) {
               sharedContext = null;
            }

            label = StringConcat.concat(label, " (", sharedContext.getString(R.string.font_size_lr), ")");
            KotlinPair sideBySideLarge = new KotlinPair<>("sbs_l", label);
            Context context10 = BaseApplication.instance;
            if (context10 == null) {
               context10 = null;
            }

            label = context10.getString(R.string.list_view_side_by_side);
            sharedContext = BaseApplication.instance;
            if (sharedContext == null) {
               sharedContext = null;
            }

            label = StringConcat.concat(label, " (", sharedContext.getString(R.string.font_size_hg), ")");
            KotlinPair sideBySideHuge = new KotlinPair<>("sbs_h", label);
            return MapUtils.mapOf(listView, compactList, compactList2, largeCards, smallCards, tinyCards, compactCards, sideBySide, sideBySideSmall, sideBySideLarge, sideBySideHuge);
         }
         case 27: {
            ActivityContext it = (ActivityContext)input;
            Context context = BaseApplication.instance;
            if (context == null) {
               context = null;
            }

            String label = context.getString(R.string.pos_on_left);
            // Keys "-1", "0" and "1" stand for left, center and right placement.
            KotlinPair left = new KotlinPair<>("-1", label);
            KotlinPair center = new KotlinPair<>("0", BaseApplication.instance.getString(R.string.pos_center_center));
            Context rightContext = BaseApplication.instance;
            if (rightContext == null) {
               rightContext = null;
            }

            KotlinPair right = new KotlinPair<>("1", rightContext.getString(R.string.pos_on_right));
            return MapUtils.mapOf(left, center, right);
         }
         case 28: {
            ActivityContext it = (ActivityContext)input;
            Iterable<String> entries = (Iterable)Prefs.listOption.getList(';', true);
            // The list preference is read with ';' as separator, each item is formatted by
            // ItemFormatter(25), and the items are joined one per line.
            return ListUtils.joinToString(entries, "\n", null, null, new ItemFormatter(25), 30);
         }
         default: {
            ActivityContext it = (ActivityContext)input;
            Activity activity = it.activity;
            Action<UnitObject> callback = it.onComplete;
            SynchronizedLazyImpl handler = TaskUtils.mainHandler;
            // Only schedules the TasteSummaryProvider with the activity and completion callback;
            // when it runs is up to TaskUtils.schedule2.
            TaskUtils.schedule2(new TasteSummaryProvider(callback, activity));
            return UnitObject.instance;
         }
      }
   }
}
