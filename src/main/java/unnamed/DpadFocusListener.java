/*
 * Handles D-pad keys for one view in a row of VOD screen views. On key down it collects the
 * currently visible views from items and finds the anchor's index among them. Left and right move
 * focus to the neighbouring visible view. Left from the first view hides the activity overlay.
 * Down sends focus into the owner's side list or main list. Up and down are consumed without
 * further handling, and key-up events and all other keys return false.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class DpadFocusListener implements View.OnKeyListener {
  public final View anchor;
  public final List items;
  public final VodScreen owner;

  public DpadFocusListener(List list, View view, VodScreen vodScreen) {
    this.items = list;
    this.anchor = view;
    this.owner = vodScreen;
  }

  @Override
  public final boolean onKey(View view, int i, KeyEvent keyEvent) {
    DpadListController listController;
    DpadListController listController2;
    if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
      // only visible views take part in left/right navigation
      ArrayList visibleViews = new ArrayList();
      for (Object item : this.items) {
        if (((View) item).getVisibility() == View.VISIBLE) {
          visibleViews.add(item);
        }
      }
      // If the anchor is hidden, index is -1: left looks up -2 and finds nothing, while right
      // looks up 0 and focuses the first visible view.
      int index = visibleViews.indexOf(this.anchor);
      VodScreen vodScreen = this.owner;
      if (i != KeyEvent.KEYCODE_DPAD_UP) {
        if (i != KeyEvent.KEYCODE_DPAD_DOWN) {
          if (i == KeyEvent.KEYCODE_DPAD_LEFT) {
            View views = (View) ListUtils.getOrNull(index - 1, visibleViews);
            if (views != null) {
              views.requestFocus();
            } else if (keyEvent.getRepeatCount() == 0) {
              UriCryptoHelper.hideActivityOverlay(vodScreen);
            }
            return true;
          } else if (i == KeyEvent.KEYCODE_DPAD_RIGHT) {
            View views2 = (View) ListUtils.getOrNull(index + 1, visibleViews);
            if (views2 != null) {
              views2.requestFocus();
            }
            return true;
          } else {
            return false;
          }
        } else if (keyEvent.getRepeatCount() == 0) {
          // Down acts only on the first press. In paging mode with the second list visible, focus
          // goes to the side list. Otherwise the main list gets focus when it has items, and the
          // side list is used only when the main list is empty and the second list is visible.
          if (vodScreen.pagingMode && vodScreen.isSecondListVisible()) {
            DpadListController listController3 = vodScreen.sideList;
            if (listController3 != null) {
              listController3.requestFocusOnSelection();
            }
          } else {
            listController2 = vodScreen.mainList;
            if (listController2.items.size() > 0) {
              listController = vodScreen.mainList;
              listController.requestFocusOnSelection();
            } else if (vodScreen.isSecondListVisible()) {
              DpadListController listController4 = vodScreen.sideList;
              if (listController4 != null) {
                listController4.requestFocusOnSelection();
              }
            }
          }
        }
        return true;
      }
      // Up is consumed but moves no focus.
      return true;
    }
    return false;
  }
}
