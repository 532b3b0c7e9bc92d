/*
 * Handles key presses on a launcher menu row. A confirm key held until its first auto-repeat runs
 * the row's long-click handler, or opens a dialog if there is none. Digit presses are appended to
 * a shared string that can toggle SharedState.enabled or otherwise feed SearchFeedback. A right
 * press is swallowed when focus would jump to another menu row whose centre lies outside this
 * row's vertical span, and the guide key goes back or closes the menu on release.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.View;

import studio.daldefen.ottnavigator.MainController;

public final class DpadKeyListener implements View.OnKeyListener {
    public final LauncherMenuController.MenuItem2 config;
    /**
     * Provides the controller, the host activity and the item pairs searched on a right press.
     */
    public final LauncherMenuController mainState;
    /**
     * Its value holds every digit typed so far; this listener only appends to it.
     */
    public final Holder focusHost;
    public final LauncherMenuController.MenuItemView rowView;

    public DpadKeyListener(LauncherMenuController.MenuItem2 config, LauncherMenuController mainState, Holder focusHost, LauncherMenuController.MenuItemView rowView) {
        this.config = config;
        this.mainState = mainState;
        this.focusHost = focusHost;
        this.rowView = rowView;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        LauncherMenuController mainState = this.mainState;
        MainController mainController = mainState.mainState;
        Activity activity = mainState.host;
        // A repeat count of exactly 1 is the first auto-repeat of a held
        // key, so the long-press action runs once per hold.
        if (KeyCodes.confirmKeys.contains(keyCode) && keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyEvent.getRepeatCount() == 1) {
            // The handler gets the activity and controller, and its presence skips the fallback
            // dialog.
            kotlin.jvm.functions.Function2<Activity, MainController, UnitObject> function2 = this.config.onLongClick;
            if (function2 != null) {
                function2.invoke(activity, mainController);
                return true;
            }
            SynchronizedLazyImpl<String> lazyValue = DialogHelper.primaryCode;
            DialogHelper.show(new ActionRunner4(13, mainState), activity);
            return true;
        }
        // Key codes 7 to 16 are KEYCODE_0 to KEYCODE_9, and only the first down event counts;
        // digit up events and repeats fall to the else branch and return false. E.g. keyCode 9
        // gives (char) 50, '2'.
        if (7 <= keyCode && keyCode < 17 && keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyEvent.getRepeatCount() == 0) {
            Holder objectHolder2 = this.focusHost;
            // KEYCODE_0..KEYCODE_9 become the characters '0'..'9'
            String typed = "" + objectHolder2.value + (char) (keyCode + 41);
            objectHolder2.value = typed;
            boolean z2;
            // On a match the flag flips and the digit is consumed without feedback; the text keeps
            // growing, so each later match toggles the flag again.
            if (kotlin.text.StringsKt.endsWith(typed, (String) SharedState.cache.getValue(), false)) {
                SharedState.enabled ^= true;
                z2 = true;
            } else {
                z2 = SharedState.enabled;
            }
            // While enabled is true, digits show no feedback but are still consumed by the final
            // return.
            if (!z2) {
                Integer num = SearchFeedback.lastState;
                SearchFeedback.show((String) objectHolder2.value);
                return true;
            }
        } else {
            // The row check below is skipped for right-to-left layout.
            if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                LauncherMenuController.MenuItemView itemView = this.rowView;
                if (itemView.getHolder().getLayoutDirection() != View.LAYOUT_DIRECTION_RTL) {
                    View nextFocus = itemView.getHolder().focusSearch(View.FOCUS_RIGHT);
                    if (nextFocus != null && nextFocus != itemView.getHolder()) {
                        boolean inMenu = false;
                        // Only a target that is another row's holder gets the row check, so focus
                        // may leave the menu freely.
                        for (Object item : (Iterable) mainState.items) {
                            if (((LauncherMenuController.MenuItemView) ((KotlinPair) item).first).getHolder() == nextFocus) {
                                inMenu = true;
                                break;
                            }
                        }
                        if (inMenu) {
                            View holder = itemView.getHolder();
                            Rect rect = new Rect();
                            Rect rect2 = new Rect();
                            holder.getGlobalVisibleRect(rect);
                            nextFocus.getGlobalVisibleRect(rect2);
                            // E.g. this row spans 100 to 200 and the target's centre is 250, so
                            // the press returns true and focus stays.
                            int centerY = rect2.centerY();
                            // Swallow the move when the target is not on the same row
                            if (rect.top > centerY || centerY > rect.bottom) {
                                return true;
                            }
                        }
                    }
                }
            }
            // A right press that passes the checks also lands here, letting the default focus
            // search move focus.
            if (keyCode != KeyEvent.KEYCODE_GUIDE) {
                return false;
            }
            // The guide key acts on ACTION_UP, and its down event is consumed by the final return.
            if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
                // The preference defaults to true; when false the menu is closed and the final
                // return consumes the event.
                if (Prefs.backBehavior.getBoolean(true)) {
                    mainController.handleBack(null, null);
                    return true;
                }
                mainController.closeMenu();
            }
        }
        return true;
    }
}
