/*
 * Handles D-pad and remote keys for one row of tiles on the VOD home screen, acting only on
 * key-down events that are not canceled. It finds the row's index in the screen's row list and the
 * focused tile position. It then acts on the screen by focusing another row, prefetching the
 * selected tile or starting search, or it hands focus to the host's tab bar or side menu.
 * Returning true consumes the key, and returning false leaves it to the framework's default
 * handling.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Set;

import studio.daldefen.ottnavigator.MainController;

public final class MenuKeyListener implements View.OnKeyListener {
    public final VodHomeScreen list;
    public final VodHomeScreen.RowState item;

    public MenuKeyListener(VodHomeScreen list, VodHomeScreen.RowState item) {
        this.list = list;
        this.item = item;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        // Key-up and canceled events return false.
        if (!event.isCanceled() && event.getAction() == KeyEvent.ACTION_DOWN) {
            VodHomeScreen vodHomeScreen = this.list;
            ArrayList<VodHomeScreen.RowState> rows = vodHomeScreen.rows;
            VodHomeScreen.RowState item = this.item;
            int indexOf = rows.indexOf(item);
            DpadListController<VodHomeScreen.TileKey> listController = item.tileController;
            DpadListController missingController = null;
            int focusedPosition = (listController == null ? null : listController).getFocusedPosition();
            Set<Integer> set = KeyCodes.confirmKeys;
            // A confirm key whose repeat count reaches 1 is a long press and prefetches the
            // selected tile. If nothing is selected, the event is still consumed at the end.
            if (set.contains(keyCode) && event.getRepeatCount() == 1) {
                DpadListController<VodHomeScreen.TileKey> listController2 = item.tileController;
                VodHomeScreen.TileKey selected = (listController2 != null ? listController2 : missingController).getSelectedItem();
                if (selected != null) {
                    vodHomeScreen.prefetchTile(selected);
                    return true;
                }
            } else if (!set.contains(keyCode) || event.getRepeatCount() <= 1) {
                if (set.contains(keyCode)) {
                    // The first confirm press starts tracking and returns false, leaving the press
                    // to default handling.
                    event.startTracking();
                    return false;
                }
                if (keyCode == KeyEvent.KEYCODE_MENU) {
                    DpadListController<VodHomeScreen.TileKey> listController3 = item.tileController;
                    VodHomeScreen.TileKey selected = (listController3 != null ? listController3 : missingController).getSelectedItem();
                    if (selected != null) {
                        vodHomeScreen.prefetchTile(selected);
                        return true;
                    }
                } else if (keyCode == KeyEvent.KEYCODE_SEARCH) {
                    // Without a host activity search does nothing, but the key is still consumed.
                    android.app.Activity consumer2 = vodHomeScreen.getHostActivity();
                    if (consumer2 != null) {
                        MainController controller = UiUtils.getMainComponent(consumer2);
                        // A main controller counts only while it is attached and has a root view.
                        // Otherwise a standalone SearchLauncher is created instead.
                        if (controller == null || !controller.isAttached() || controller.rootView == null) {
                            controller = null;
                        }
                        if (controller != null) {
                            MainController.startSearch(controller, null, 3);
                            UnitObject unit = UnitObject.instance;
                            return true;
                        }
                        new SearchLauncher(consumer2, null, null, null, 30);
                        return true;
                    }
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                    if (indexOf > 0) {
                        vodHomeScreen.focusRow(indexOf - 1, false);
                        return true;
                    }
                    // Up held at the top row, or Up with no focus target, is consumed without
                    // moving focus.
                    if (event.getRepeatCount() == 0) {
                        // Up from the top row goes to the host's selected tab, as RecyclerOwner hands focus up
                        PlayerControls focusTarget = UriCryptoHelper.getWrappedContext(vodHomeScreen);
                        if (focusTarget != null) {
                            focusTarget.focusSelectedTab();
                            return true;
                        }
                    }
                } else {
                    if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                        // Down always asks for the next row and consumes the key, even from the
                        // last row.
                        vodHomeScreen.focusRow(indexOf + 1, false);
                        return true;
                    }
                    // Left on the first tile moves to the side menu, on the first press only. Left
                    // elsewhere reaches the keyCode != KeyEvent.KEYCODE_DPAD_RIGHT check and returns false.
                    if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && focusedPosition <= 0) {
                        // Repeats are consumed at the end, so holding Left cannot leave the page.
                        if (event.getRepeatCount() == 0) {
                            // As SportsScreen's first item does (KeyHandler3): the main screen moves focus left, out of the page
                            MainController sideMenuHost = UiUtils.getMainComponent(vodHomeScreen.getHostActivity());
                            if (sideMenuHost != null) {
                                sideMenuHost.handleLeft();
                            }
                            return true;
                        }
                    } else {
                        if (keyCode != KeyEvent.KEYCODE_DPAD_RIGHT) {
                            return false;
                        }
                        DpadListController<VodHomeScreen.TileKey> listController4 = item.tileController;
                        // Right consumes the key only on the last tile or beyond, so focus cannot
                        // leave the row to the right. Example: with 5 tiles, position 4 is
                        // consumed and position 2 returns false.
                        if (focusedPosition < (listController4 != null ? listController4 : missingController).items.size() - 1) {
                            return false;
                        }
                    }
                }
            }
            return true;
        }
        return false;
    }
}
