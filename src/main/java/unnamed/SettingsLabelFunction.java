/*
 * A single Function1 whose behavior is picked by $r8$classId, fixed at construction. invoke
 * switches on it over 29 numbered cases plus a default. Cases return localized labels, build
 * option maps for settings pickers, or perform actions such as tracking, opening a URL or
 * refreshing the player, which return UnitObject.instance. The argument o is cast per case, so a
 * caller must pass the type its id expects (Byte, LoadItem, LiveBrowser.State, View or
 * ActivityContext), or a ClassCastException follows.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.Display;
import android.view.View;

import appnovatica.stbp.AppOttPlayer;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import np.NPFog;

import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.MainActivity;
import studio.daldefen.ottnavigator.MainController;

public final class SettingsLabelFunction implements Function1 {
   /**
    * Selects the branch invoke runs; ids outside 0 to 28 reach the default label.
    */
   public final int $r8$classId;

   public SettingsLabelFunction(int classId) {
      this.$r8$classId = classId;
   }

   /**
    * Always uses id 4, the ViewHolder case; the binder is not stored.
    */
   public SettingsLabelFunction(LiveBrowser.LineBinder binder) {
      this.$r8$classId = 4;
   }

   @Override
   public final Object invoke(Object o) {
      int classId = this.$r8$classId;
      // Stays 0 except as the loop index in case 6, so i != 0 in cases 16 and 26 is always false.
      int i = 0;
      switch (classId) {
         case 0: {
            BaseApplication app = BaseApplication.instance;
            // Label-only cases resolve a resource id through NPFog.d and read it from
            // BaseApplication.instance.
            return app.getString(NPFog.d(2138596548));
         }
         case 1: {
            // The byte is widened to 0..255 and written in base 23, which needs at most two digits
            // (255 = 11·23 + 2 gives "b2"). One-digit results get a leading zero, so 5 becomes
            // "05".
            int value = ((Byte) o).byteValue() & 0xff;
            Assertions.checkRadix(23);
            String text = Integer.toString(value, 23);
            int length = text.length();
            if (length != 1) {
               if (length != 2) {
                  throw null;
               }
            } else {
               text = "0".concat(text);
            }
            return text;
         }
         case 2: {
            LoadItem item = (LoadItem) o;
            // A count of zero or below leaves the count part null. A positive count is grouped by
            // the default locale's integer format and placed in the resource format string.
            int count = item.count.get();
            Number number = count;
            if (count <= 0) {
               number = null;
            }
            String formatted;
            if (number != null) {
               int intValue = number.intValue();
               Context app = BaseApplication.instance;
               formatted = String.format(app.getString(NPFog.d(2138596150)),
                       Arrays.copyOf(new Object[]{NumberFormat.getIntegerInstance()
                       .format(Integer.valueOf(intValue))}, 1));
            } else {
               formatted = null;
            }
            String joined = ListUtils.join(ArrayUtils.asList(new String[]{formatted, item.name}), "", null, null, null, 62);
            // An empty joined text yields null rather than an empty label.
            return joined.length() > 0 ? joined : null;
         }
         case 3: {
            LiveBrowser.State spec = (LiveBrowser.State) o;
            List<LiveBrowser.RowType> rows = LiveBrowser.rowTypes;
            return LiveBrowser.State.copy(spec, false, null, 0, false, null, 61);
         }
         case 4: {
            View view = (View) o;
            // Wraps the view in a bare ViewHolder for the list adapter.
            return new androidx.recyclerview.widget.RecyclerView.ViewHolder(view) { };
         }
         case 5: {
            Integer delay = 500;
            DefaultValueSupplier supplier = new DefaultValueSupplier(4);
            Analytics.track(delay, supplier);
            return UnitObject.instance;
         }
         case 6: {
            ActivityContext context = (ActivityContext) o;
            List<Integer> preferredModeIds = DisplayModeHelper.preferredModeIds;
            Iterable modes = (Iterable) DisplayModeHelper.getHighRefreshModes(context.activity);
            HashSet seenSizes = new HashSet<>();
            ArrayList distinctModes = new ArrayList<>();
            // keep one mode per physical resolution
            for (Object element : modes) {
               Display.Mode mode = (Display.Mode) element;
               int physicalWidth = mode.getPhysicalWidth();
               // The key is width × height, so modes with equal products count as one. 1920×1080
               // and 1080×1920 both give 2073600, and only the first met is kept.
               if (seenSizes.add(mode.getPhysicalHeight() * physicalWidth)) {
                  distinctModes.add(element);
               }
            }
            // Distinct modes are ordered by DisplayModeComparator before labeling.
            List sortedModes = ListUtils.toList((Iterable) ListUtils.sortWith(distinctModes, new DisplayModeComparator<>()));
            Map map;
            // One remaining mode gives a one-entry map under the empty key with a fixed label,
            // with no per-mode choices.
            if (sortedModes.size() == 1) {
               BaseApplication app = BaseApplication.instance;
               map = Collections.singletonMap("", app.getString(NPFog.d(2138595901)));
            } else {
               // Otherwise a null placed first becomes the empty-key option, and LinkedHashMap
               // keeps that first-then-sorted order. With no modes at all, the map holds only that
               // entry.
               ArrayList options = ListUtils.concatLists((Collection) Collections.singletonList(null), (Iterable) sortedModes);
               int capacity = MapUtils.capacityFor(IterableUtils.sizeOrDefault(options, 10));
               // The capacity from MapUtils.capacityFor is raised to at least 16.
               int initialCapacity = capacity < 16 ? 16 : capacity;
               map = new LinkedHashMap<>(initialCapacity);
               int size = options.size();
               while (i < size) {
                  Object element = options.get(i);
                  i++;
                  Display.Mode mode = (Display.Mode) element;
                  KotlinPair entry;
                  if (mode == null) {
                     Context app = BaseApplication.instance;
                     String label = app.getString(NPFog.d(2138595876));
                     entry = new KotlinPair<>("", label);
                  } else {
                     // Each mode's key and label both come from concatMiddle of its physical width
                     // and height.
                     String key = DispatchAdapter.concatMiddle(mode.getPhysicalWidth(), mode.getPhysicalHeight(), "");
                     String label = DispatchAdapter.concatMiddle(mode.getPhysicalWidth(), mode.getPhysicalHeight(), "");
                     entry = new KotlinPair<>(key, label);
                  }
                  map.put(entry.first, entry.second);
               }
            }
            return map;
         }
         case 7:
            return "TvQuickActions";
         case 8: {
            ActivityContext context = (ActivityContext) o;
            Uri uri = null;
            if (BuildFlags.cacheManager != null) {
               int state = AppOttPlayer.stable;
               uri = Uri.parse(null);
            }
            UiUtils uiUtils = UiUtils.INSTANCE;
            Activity activity = context.activity;
            // Without a URI from above, the link is assembled by UrlBuilder from UriStrings and
            // UriPartStrings entry 3, then opened in the context's activity.
            if (uri == null) {
               SynchronizedLazy lazyValue = NetworkUtils.appLazy;
               PatternHolder2 settings = UrlBuilder.DOUBLE_SCHEME_PATTERN;
               UrlBuilder link = ((UrlBuilder.UrlFactory) null).createUrlFlagged(4, UriStrings.decode(3));
               UrlBuilder.appendPath(link, UriPartStrings.decode(3));
               uri = link.builder.build();
            }
            uiUtils.openUrl(uri, activity);
            return UnitObject.instance;
         }
         case 9:
            return Prefs.autoStart.get(true);
         case 10: {
            BaseApplication app = BaseApplication.instance;
            return app.getString(NPFog.d(2138596690));
         }
         case 11: {
            BaseApplication app = BaseApplication.instance;
            return app.getString(NPFog.d(2138595560));
         }
         case 12: {
            BaseApplication app = BaseApplication.instance;
            return app.getString(NPFog.d(2138596339));
         }
         case 13: {
            Context app = BaseApplication.instance;
            String label = app.getString(NPFog.d(2138596228));
            // Options keyed "-1" and "0", each with a resource label, turned into a map by
            // PairMaps.toMap.
            KotlinPair first = new KotlinPair<>("-1", label);
            BaseApplication app2 = BaseApplication.instance;
            KotlinPair[] pairs = new KotlinPair[2];
            pairs[0] = first;
            String label2 = app2.getString(NPFog.d(2138596252));
            pairs[1] = new KotlinPair<>("0", label2);
            return PairMaps.toMap(java.util.Arrays.asList(pairs));
         }
         case 14: {
            BaseApplication app = BaseApplication.instance;
            // A fixed suffix follows the localized text.
            return app.getString(NPFog.d(2138595463)).concat(" (AmLogic)");
         }
         case 15: {
            Context app = BaseApplication.instance;
            String autoLabel = app.getString(NPFog.d(2138595422));
            // Three options keyed auto, compat and max.
            KotlinPair auto = new KotlinPair<>("auto", autoLabel);
            Context app2 = BaseApplication.instance;
            String compatLabel = app2.getString(NPFog.d(2138595468));
            KotlinPair compat = new KotlinPair<>("compat", compatLabel);
            BaseApplication app3 = BaseApplication.instance;
            KotlinPair[] pairs = new KotlinPair[3];
            pairs[0] = auto;
            pairs[1] = compat;
            String maxLabel = app3.getString(NPFog.d(2138595459));
            pairs[2] = new KotlinPair<>("max", maxLabel);
            return PairMaps.toMap(java.util.Arrays.asList(pairs));
         }
         case 16:
            // True when ScreenSettings.level is at most 70, false above it.
            return ScreenSettings.level.get() <= 70 ? true : i != 0;
         case 17: {
            BaseApplication app = BaseApplication.instance;
            return app.getString(NPFog.d(2138596444)).concat(" (xml, xml.gz)");
         }
         case 18: {
            BaseApplication app = BaseApplication.instance;
            return app.getString(NPFog.d(2138596673));
         }
         case 19:
            return "OpenSubtitles";
         case 20: {
            BaseApplication app = BaseApplication.instance;
            return app.getString(NPFog.d(2138595569));
         }
         case 21: {
            Activity activity = ((ActivityContext) o).activity;
            MainActivity mainActivity = null;
            // Only a MainActivity with a current player is refreshed, with both flags false;
            // otherwise nothing happens and the unit value is still returned.
            if (activity instanceof MainActivity) {
               mainActivity = (MainActivity) activity;
            }
            if (mainActivity != null) {
               MainController controller = mainActivity.getCurrentPlayer();
               if (controller != null) {
                  controller.refresh(false, false);
               }
            }
            return UnitObject.instance;
         }
         case 22: {
            BaseApplication app = BaseApplication.instance;
            return app.getString(NPFog.d(2138596194));
         }
         case 23: {
            BaseApplication app = BaseApplication.instance;
            // A one-entry map whose key passes through KeyMappers.DEFAULT in MapUtils.mapKeys.
            return MapUtils.mapKeys(Collections.singletonMap("", app.getString(NPFog.d(2138595620))), KeyMappers.DEFAULT);
         }
         case 24: {
            BaseApplication app = BaseApplication.instance;
            return app.getString(NPFog.d(2138595329));
         }
         case 25: {
            BaseApplication app = BaseApplication.instance;
            return app.getString(NPFog.d(2138595744));
         }
         case 26:
            // True when the context is inactive or retryCount is non-negative; false only for an
            // active context with a negative count.
            return !((ActivityContext) o).active || Prefs.retryCount.getInt(true) >= 0 ? true : i != 0;
         case 27:
            ActivityHelper.refresh((ActivityContext) o);
            return UnitObject.instance;
         case 28: {
            boolean debugEnabled = BuildFlags.debugEnabled;
            // Returns Boolean.TRUE in every case.
            return Boolean.TRUE;
         }
         // Negative ids and ids above 28 land here.
         default: {
            BaseApplication app = BaseApplication.instance;
            return app.getString(NPFog.d(2138597255));
         }
      }
   }
}
