/*
 * Builds the video-on-demand sort menu and the list of settings entries for the catalog screen.
 * buildSortMenu fills an option sheet with one option per sort key, an optional directories-first
 * toggle and, when genre groups exist, a genre filter section, and each option gets its own task
 * object. invoke and reloadGroup reopen the screen's current group once a reload is done.
 * buildSettings returns seven settings entries bound to preferences, several with callbacks that
 * take this menu.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import appnovatica.stbp.R;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import studio.daldefen.ottnavigator.BaseApplication;

public final class SortOrderMenu implements Action<UnitObject> {
   public final VodScreen state;
   /**
    * Each pair holds a sort key and the string resource for its label, in menu order; a key is
    * matched against the screen's sortState.mode to decide which option is checked.
    */
   public final List<KotlinPair<String, Integer>> sortOptions;

   public SortOrderMenu(VodScreen state) {
      this.state = state;
      this.sortOptions = Arrays.asList(new KotlinPair[]{new KotlinPair("abc", R.string.sort_order_abc), new KotlinPair("cba", R.string.sort_order_cba), new KotlinPair("upl", R.string.sort_order_uploaded), new KotlinPair("prov", R.string.settings_channel_sort_mode_prov), new KotlinPair("year", R.string.release_date), new KotlinPair("rate", R.string.highest_rated)});
   }

   /**
    * The menu lists sort keys first, then the directories toggle, then the genre section, and
    * every option hands this menu, the sheet and one shared LanguageFilter to its task.
    */
   public static final void buildSortMenu(SortOrderMenu sortMenu, Activity activity, List<String> groups) {
      VodScreen screen = sortMenu.state;
      boolean showDirsOption;
      // The directories-first option is hidden only when the layout is not horizontal and the
      // vodLayout preference (default true) is set; any other combination shows it.
      if (!screen.isHorLayout && Prefs.vodLayout.getBool(true)) {
         showDirsOption = false;
      } else {
         showDirsOption = true;
      }

      Context context = BaseApplication.context;
      OptionSheet menu = new OptionSheet(6, null, ((context == null ? null : context).getString(R.string.select_sort_order)), true);
      LanguageFilter listener = new LanguageFilter(sortMenu, showDirsOption, groups);
      String currentSort = screen.sortState.mode;
      Iterator iterator = sortMenu.sortOptions.iterator();

      String label;
      while(iterator.hasNext()) {
         KotlinPair option = (KotlinPair)iterator.next();
         String key = (String)option.first;
         int labelRes = ((Number)option.second).intValue();
         // A zero resource id gives an empty label, which skips the capitalising step below.
         if (labelRes == 0) {
            label = "";
         } else {
            context = BaseApplication.context;
            if (context == null) {
               context = null;
            }

            label = context.getString(labelRes);
         }

         // A lowercase first letter is title-cased with the default locale, so "newest" becomes
         // "Newest"; a label that already starts with a capital or a non-letter is kept unchanged.
         if (label.length() > 0) {
            StringBuilder builder = new StringBuilder();
            char firstChar = label.charAt(0);
            String head;
            if (Character.isLowerCase(firstChar)) {
               head = kotlin.text.CharsKt.titlecase(firstChar, Locale.getDefault());
            } else {
               head = String.valueOf(firstChar);
            }

            label = builder.append(head).append(label.substring(1)).toString();
         }

         // Every key except "abc" and "cba" gets the fifth flag set. The option whose key equals
         // the current sort mode is passed true for both checked flags, and clicks run a kind-5
         // task that carries its key.
         OptionSheet.addOption$default(menu, label, null, null, false, !Objects2.equals(key, "abc") && !Objects2.equals(key, "cba"), null, null, null, null, null, Objects2.equals(currentSort, key), Objects2.equals(currentSort, key), null, null, false, null, null, null, new SwitchTask4(sortMenu, key, menu, listener, 5), 488430);
      }

      if (showDirsOption) {
         context = BaseApplication.context;
         if (context == null) {
            context = null;
         }

         label = context.getString(R.string.dirs_should_be_first);
         // The toggle's checked state comes from the dirsFirst setting at the moment the menu is
         // built.
         OptionSheet.addOption$default(menu, label, null, null, false, false, null, null, null, null, null, SettingsDefaults2.dirsFirst.get(), false, null, null, false, null, null, null, new MenuToggleTask(sortMenu, menu, listener, 7), 490494);
      }

      // With an empty group list the genre header, the unsorted entry and the group options are
      // all left out.
      if (!groups.isEmpty()) {
         String filter = screen.filterQuery;
         context = BaseApplication.context;
         if (context == null) {
            context = null;
         }

         label = context.getString(R.string.vod_catalog_genre);
         menu.addHeader(label);
         context = BaseApplication.context;
         if (context == null) {
            context = null;
         }

         label = context.getString(R.string.category_by_unsorted);
         boolean unsortedChecked;
         // The unsorted entry is checked only when no filter query is set.
         if (filter == null) {
            unsortedChecked = true;
         } else {
            unsortedChecked = false;
         }

         OptionSheet.addOption$default(menu, label, null, null, false, false, null, null, null, null, null, unsortedChecked, false, null, null, false, null, null, null, new MenuResetTask(sortMenu, menu, listener, 8), 490494);
         iterator = groups.iterator();

         while(iterator.hasNext()) {
            String group = (String)iterator.next();
            // A group is checked when it equals the filter with a case-sensitive match, so with a
            // null filter no group is checked and only the unsorted entry is.
            OptionSheet.addOption$default(menu, group, null, null, false, false, null, null, null, null, null, kotlin.text.StringsKt.equals(group, filter, false), false, null, null, false, null, null, null, new ActionTask(sortMenu, group, menu, listener, 8), 490494);
         }
      }

      menu.show(activity);
   }

   /** Run once a library reload it started is done (ListenerTask kind 4): the group reopens. */
   @Override
   public final UnitObject invoke() {
      reloadGroup();
      return UnitObject.instance;
   }

   /**
    * Nothing happens unless the screen has a host and a current group; the group is then reopened
    * with the false flag.
    */
   public final void reloadGroup() {
      VodScreen screen = this.state;
      if (screen.hasHost()) {
         if (screen.currentGroup != null) {
            screen.reopenCurrentGroup(false);
         }

      }
   }

   public final List<AppLifecycle> buildSettings() {
      // The TV flag is read once and shared by the gallery label functions and the sort order
      // visibility check.
      boolean isTv = DeviceProfileProvider.currentUiConfig().tv;
      Context context = BaseApplication.context;
      if (context == null) {
         context = null;
      }

      String galleryLabel = context.getString(R.string.vertical_gallery_view);
      AppLifecycle galleryItem = new AppLifecycle(new DispatchFunction5(1), new ConditionalValueFunction(galleryLabel, isTv), null, new SummaryFunction(21), null, Prefs.verticalGallery, null, new GalleryLabelFunction(galleryLabel, isTv), null, null, null, null, new SortMenuCallback(10, this), null, null, 16760169);
      // Entries are in this order: vertical gallery, layout, sort order, catalog toggle, poster
      // size, descriptions, and a final entry whose resize callback takes this menu.
      return Arrays.asList(new AppLifecycle[]{galleryItem, new AppLifecycle(new DispatchFunction5(2), null, null, null, null, Prefs.vodLayout, null, null, null, null, new SortMenuCondition(14, this), null, new SwitchLambda3(14, this), null, null, 16756605), new AppLifecycle(new ActionDispatcher6(27), null, null, new ValuesFunction(1), null, Prefs.vodSortOrder, null, new ConfigInvoker(29), null, null, new SortMenuVisibility(this, isTv), null, new SortMenuHandler(8, this), null, null, 16756077), new AppLifecycle(new TitleProvider(23), null, null, null, null, null, SettingsDefaults2.catalogToggle, null, null, null, new FilterPredicate(isTv, 1), null, new SortMenuAction(19, this), null, null, 16690941), new AppLifecycle(new TitleFunction(27), null, null, null, null, Prefs.vodPosterSize, null, null, null, null, null, null, null, null, null, 16777085), new AppLifecycle(new IndexPredicate(24), null, null, null, null, Prefs.vodDescriptions, null, null, null, null, new ActionCallback2(17, this), null, null, null, null, 16772989), new AppLifecycle(new ChoiceCallback(18), new ActionDispatcher2(27), null, new SettingsOptionsFunction(13), null, null, null, null, null, null, new SettingsFunction(28), null, null, new ResizeCallback(15, this), null, 16674793)});
   }
}
