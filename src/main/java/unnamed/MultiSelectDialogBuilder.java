/*
 * Collects the settings for a multi-select list dialog and shows it through SelectionMenu.
 * showDialog seeds the selection set, wires the stored labeler, filter, summarizer and cancel
 * action into a new menu, and rebuilds the menu. The choice is reported to onSelected through a
 * TaskRunner2.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function1;

import android.app.Activity;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

public final class MultiSelectDialogBuilder<T> {
   public final Activity activity;
   public final List<T> items;
   public final String title;
   public final Action<UnitObject> onCancel;
   public final Function1<T, String> itemLabeler;
   public final Function1<String, String> searchFilter;
   public final Function1<T, String> itemSummarizer;
   /**
    * Insertion-ordered set of the chosen items, in which a duplicate is kept only once.
    */
   public final LinkedHashSet<T> selected;

   public MultiSelectDialogBuilder(Activity activity, List items, String title, Action onCancel, Function1 labeler, Function1 searchFilter, Function1 itemSummarizer) {
      this.activity = activity;
      this.items = items;
      this.title = title;
      this.onCancel = onCancel;
      this.itemLabeler = (Function1<T, String>) labeler;
      this.searchFilter = searchFilter;
      this.itemSummarizer = itemSummarizer;
      this.selected = new LinkedHashSet<>();
   }

   public MultiSelectDialogBuilder(Activity activity, List items, String title, Action onCancel, Function1 itemSummarizer) {
      // This shorter constructor passes no labeler and an ActionInvoker as the search filter.
      this(activity, items, title, onCancel, null, new ActionInvoker(1), itemSummarizer);
   }

   public final void showDialog(Collection<? extends T> initial, Function2<? super Collection<? extends T>, ? super Collection<? extends T>, UnitObject> onSelected) {
      boolean empty = this.items.isEmpty();
      Action<UnitObject> onCancel = this.onCancel;
      // With no items no dialog opens; only the cancel action runs, if one is set.
      if (empty) {
         if (onCancel != null) {
            onCancel.invoke();
         }
         return;
      }
      if (initial != null) {
         // The set is never cleared here, so a second showDialog call adds to the earlier
         // selection.
         this.selected.addAll(initial);
      }

      ProviderHelper helper = new ProviderHelper(8, this);
      DispatchingFunction parser = new DispatchingFunction(1, this);
      SelectionMenu menu = new SelectionMenu<>(this.activity, null, this.items, (KtFunction1<T, String>) this.itemSummarizer::invoke, helper, parser);

      menu.title = title;
      // The fields are assigned as they stand: the labeler becomes the group key selector and the
      // search filter becomes the title formatter.
      menu.groupKeySelector = (KtFunction1) itemLabeler;
      menu.titleFormatter = (KtFunction1) searchFilter;
      menu.onDismiss = (Action) onCancel;
      menu.actionHandler = new TaskRunner2(onSelected, 2, this);
      menu.dialogConfigurer = new SwitchedTask(this, 4, menu);
      SelectionMenu.rebuild(menu, null, 3);
   }
}
