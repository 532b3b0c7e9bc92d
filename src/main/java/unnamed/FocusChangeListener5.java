/*
 * A global focus listener whose behaviour depends on kind. Kind 0 copies the option sheet's
 * focused item into lastItem, so lastItem holds the latest non-null focus. Any other kind tracks a
 * VodScreen and sets pagingMode from the list that now has focus: false for the main list and true
 * for the secondary list.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

public final class FocusChangeListener5 implements ViewTreeObserver.OnGlobalFocusChangeListener {
    public final int kind;
    public final Object target;

    public FocusChangeListener5(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onGlobalFocusChanged(View oldFocus, View newFocus) {
        switch(this.kind) {
            case 0: {
                OptionSheet sheet = (OptionSheet) this.target;
                DpadListController<OptionSheet.Item> dpadListController = sheet.controller;
                OptionSheet.Item item = dpadListController.getFocusedItem();
                // A null focused item is ignored, so this listener never clears lastItem.
                if(item != null) {
                    sheet.lastItem = item;
                }

                return;
            }
            default: {
                VodScreen screen = (VodScreen) this.target;
                // A null newFocus, or focus outside both lists, leaves pagingMode unchanged.
                if(newFocus != null) {
                    boolean pagingMode;
                    RecyclerView listView = screen.listView;
                    // The main list is tested first, so a view that lies inside both lists counts
                    // as the main list.
                    if(VodScreen.isDescendantOf(newFocus, listView)) {
                        pagingMode = false;
                    }
                    else {
                        RecyclerView secondaryListView = screen.secondaryListView;
                        if(!VodScreen.isDescendantOf(newFocus, secondaryListView)) {
                            return;
                        }

                        pagingMode = true;
                    }

                    screen.pagingMode = pagingMode;
                }

                return;
            }
        }
    }
}
