/*
 * Handles remote-control keys for a category list. Only ACTION_DOWN events are acted on. Confirm
 * keys open the selected category on a long press, Menu opens it at once, and Search shows the
 * sort and filter menu. The selection comes from the categoryList controller in $onEnter, and
 * every action is routed to the owning RecyclerOwner.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import java.util.List;
import java.util.Set;

public final class MenuSearchKeyListener implements View.OnKeyListener {
   public final RecyclerOwner.CatalogViews $onEnter;
   public final RecyclerOwner this$0;

   public MenuSearchKeyListener(RecyclerOwner.CatalogViews onEnter, RecyclerOwner owner) {
      this.$onEnter = onEnter;
      this.this$0 = owner;
   }

   @Override
   public final boolean onKey(View view, int keyCode, KeyEvent event) {
      DpadListController<VodCategory> controller = this.$onEnter.categoryList;
      if (event.getAction() == KeyEvent.ACTION_DOWN) {
         Set<Integer> confirmKeys = KeyCodes.confirmKeys;
         boolean isConfirm = confirmKeys.contains(keyCode);
         RecyclerOwner owner = this.this$0;
         // Repeat count 1 is the first auto-repeat of a held confirm key, so a long press opens
         // the category once; with no selection the event is still consumed.
         if (isConfirm && event.getRepeatCount() == 1) {
            VodCategory selected = controller.getSelectedItem();
            if (selected != null) {
               List<KotlinPair<String, Integer>> menuItems = RecyclerOwner.SORT_OPTIONS;
               owner.openCategory(selected);
               return true;
            }
         } else if (!confirmKeys.contains(keyCode) || event.getRepeatCount() <= 1) {
            // A fresh confirm press (repeat 0) starts tracking but returns false so the normal
            // click still runs; confirm repeats above 1 skip this block and are consumed below.
            if (confirmKeys.contains(keyCode)) {
               event.startTracking();
               return false;
            }
            if (keyCode != KeyEvent.KEYCODE_MENU) {
               if (keyCode == KeyEvent.KEYCODE_SEARCH) {
                  owner.showSortFilterMenu();
                  return true;
               }
               // Keys other than confirm, Menu and Search are left to default handling.
               return false;
            }
            VodCategory selected = controller.getSelectedItem();
            if (selected != null) {
               List<KotlinPair<String, Integer>> menuItems = RecyclerOwner.SORT_OPTIONS;
               owner.openCategory(selected);
            }
         }
         return true;
      }
      return false;
   }
}
