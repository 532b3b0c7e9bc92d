/*
 * Routes a view click to one of three actions picked by kind: a MORE action sent to a list pager's
 * listener, a help menu shown for a theme screen's host activity, or a lock toggle on the live HUD
 * that then redraws it in its new state.
 */
package unnamed;

import android.view.View;

import studio.daldefen.ottnavigator.LiveHudController;

/**
 * kind decides what target must be: 0 a ListPager, 1 a ThemeActivity, any other value a
 * LiveHudController. A mismatched target throws ClassCastException on click.
 */
public final class ActionClickListener2 implements View.OnClickListener {
   public final int kind;
   public final Object target;

   public ActionClickListener2(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      int kind = this.kind;
      Object target = this.target;
      switch(kind) {
      case 0:
         ((ListPager)target).listener.onAction(ListPager.Action.MORE);
         break;
      case 1:
         UiUtils ui = UiUtils.INSTANCE;
         UiUtils.showHelpMenu(ui, ((ThemeActivity)target).getHostActivity());
         break;
      default:
         LiveHudController hud = (LiveHudController)target;
         hud.controller.handleAction(InputEvent2.TOGGLE_LOCK);
         // screenLocked is read after handleAction, so the branch shows the state that the toggle
         // produced.
         if (hud.controller.screenLocked) {
            hud.showLocked();
         } else {
            hud.showUnlocked();
         }

         // The last action time is cleared before refresh, so refresh sees 0 rather than an
         // earlier time.
         hud.lastActionTime = 0L;
         hud.refresh();
      }

   }
}
