/*
 * Lets one OnKeyListener class serve four screens: the kind given at construction selects a branch
 * in onKey, and that branch casts target to the matching screen object. The first branch opens an
 * item menu or search from a list on non-canceled key-down events. The second jumps an option list
 * to its last row, and the third pages a ListView left or right. The last branch hands every key
 * to the fragment and returns its answer. Returning true tells Android the key was consumed; false
 * lets the view handle it.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import java.util.Set;

/**
 * Picks its behaviour from kind, which also fixes the type target is cast to: 0 is a catalog
 * layout, 1 an action menu, 2 a channel manage dialog, and any other value hands the key to a
 * VodLibraryFragment.
 */
final public class KeyEventHandler2 implements View.OnKeyListener
{

    /**
     * Read on every key; the cast in onKey throws ClassCastException on the first key if target is
     * not the type this value selects.
     */
    public final int kind;

    public final Object target;

    public KeyEventHandler2(final int i, final Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(final android.view.View view, final int keyCode, final android.view.KeyEvent event) {
        // Result of onKey: each branch that acts breaks with it still true, while paths that do
        // nothing set it to false so the key continues to the view.
        boolean control2 = true;

        switch (this.kind) {
            case 0: {
                final LiveBrowser.KeyState keyState = (LiveBrowser.KeyState) this.target;
                final DpadListController<LiveBrowser.Item> dpadListController = keyState.listController;
                final LiveBrowser catalogOwner = keyState.owner;
                // Key-up and canceled events skip every action below and return false.
                if (!event.isCanceled() && event.getAction() == KeyEvent.ACTION_DOWN) {
                    final Set<Integer> set = KeyCodes.confirmKeys;
                    // A held confirm key opens the menu of the selected item
                    if (set.contains(keyCode) && event.getRepeatCount() == 1) {
                        final LiveBrowser.Item selectedItem = dpadListController.getSelectedItem();
                        if (selectedItem != null) {
                            LiveBrowser.showItemMenu(catalogOwner, selectedItem);
                        }
                        break;
                    }
                    // Further repeats of a held confirm key are swallowed, so the menu opens once
                    // per hold and not on every repeat.
                    if (set.contains(keyCode) && event.getRepeatCount() > 1) {
                        break;
                    }
                    if (set.contains(keyCode)) {
                        // The first confirm press is only marked with startTracking and then falls
                        // through to false, so the list still receives it as a normal click.
                        event.startTracking();
                    } else {
                        // The menu key is consumed even when no item is selected.
                        if (keyCode == KeyEvent.KEYCODE_MENU) {
                            final LiveBrowser.Item selectedItem2 = dpadListController.getSelectedItem();
                            if (selectedItem2 != null) {
                                LiveBrowser.showItemMenu(catalogOwner, selectedItem2);
                                break;
                            }
                            break;
                        }
                        else if (keyCode == KeyEvent.KEYCODE_SEARCH) {
                            LiveBrowser.openSearch(catalogOwner);
                            break;
                        }
                    }
                }
                // Reached by key-up and canceled events, by the first confirm press and by every
                // key not handled above.
                control2 = false;
                break;
            }
            case 1:
                final OptionSheet actionMenu = (OptionSheet) this.target;
                // Only the first down event of the up key acts; any up key reaching this listener
                // moves to the last row and focuses the list.
                if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0 && keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                    final DpadListController<OptionSheet.Item> controller = actionMenu.controller;
                    final int size = controller.items.size();
                    // With an empty list nothing scrolls, but the key is still consumed.
                    if (size > 0) {
                        final DpadListController<OptionSheet.Item> controller2 = actionMenu.controller;
                        controller2.scrollToPosition(controller2.items.size() - 1);
                        actionMenu.controller.recyclerView.requestFocus();
                        break;
                    }
                    break;
                }
                control2 = false;
                break;
            case 2: {
                final ChannelManageDialog channelManageDialog = (ChannelManageDialog) this.target;
                // Paging is on unless the preference is turned off; only the first down event of a
                // left or right key pages, and other keys fall through to false.
                if (Prefs.pageScrollOnDpad.getBoolean(true) && event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
                    if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                        final UiUtils instance3 = UiUtils.INSTANCE;
                        final ListView originalListView = channelManageDialog.listView;
                        final int firstVisiblePosition = originalListView.getFirstVisiblePosition();
                        final int lastVisiblePosition = originalListView.getLastVisiblePosition();
                        if (firstVisiblePosition != -1 && lastVisiblePosition != -1) {
                            // Moves back by the visible span: first 10 and last 17 give a target
                            // of max(0, 10 - 7) = 3.
                            UiUtils.scrollListTo(instance3, originalListView, Math.max(0, firstVisiblePosition - (lastVisiblePosition - firstVisiblePosition)));
                            break;
                        }
                        // When the visible positions are unknown (-1) the page size comes from the
                        // child count: selected 20 with 8 children gives 20 - 8 + 1 = 13.
                        UiUtils.scrollListTo(instance3, originalListView, Math.max(0, originalListView.getSelectedItemPosition() - originalListView.getChildCount() + 1));
                        break;
                    }
                    if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                        final UiUtils instance3 = UiUtils.INSTANCE;
                        final ListView originalListView = channelManageDialog.listView;
                        final int lastVisiblePosition2 = originalListView.getLastVisiblePosition();
                        if (lastVisiblePosition2 == -1) {
                            // With no known last position the target is selected + children - 1,
                            // capped at the last adapter index: selected 5, 8 children and 50
                            // items give 12.
                            UiUtils.scrollListTo(instance3, originalListView, Math.min(originalListView.getAdapter().getCount() - 1, originalListView.getChildCount() + originalListView.getSelectedItemPosition() - 1));
                            break;
                        }
                        // Moves to the row just after the last visible one, capped at the last
                        // index: last 17 in 50 items gives 18, last 49 stays 49.
                        UiUtils.scrollListTo(instance3, originalListView, Math.min(originalListView.getAdapter().getCount() - 1, lastVisiblePosition2 + 1));
                        break;
                    }
                }
                control2 = false;
                break;
            }
            default: {
                // Any other kind returns whatever the fragment's onTabKey decides.
                control2 = ((VodLibraryFragment) this.target).onTabKey(view, keyCode, event);
                break;
            }
        }
        return control2;
    }
}
