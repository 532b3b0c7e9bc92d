/*
 * Handles key events by type. Type 0 works an AppPanel, or the arrow buttons of a SpeedOverlay;
 * type 2 moves the item of a RepositionDialog; any other type keeps focus within a player card.
 * onKey casts first and second according to the type, so a handler built with the wrong pair fails
 * with ClassCastException. Key codes 19 to 22 are Android's D-pad up, down, left and right.
 */
package unnamed;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import appnovatica.stbp.R;

import java.util.concurrent.Semaphore;

public final class KeyHandler implements View.OnKeyListener {
    public final int type;
    /**
     * Type 0 holds an AppPanel or a SpeedOverlay, type 2 a RepositionDialog, and any other type
     * the View whose keys are handled.
     */
    public final Object first;
    /**
     * For a type 0 panel this is the Activity used for channel menus; for other types above 2 it
     * is the PlayerFocusHost; type 2 does not read it.
     */
    public final Object second;
    /** The key event the activity is dispatching; null outside its dispatch. */
    public KeyEvent currentEvent;

    public KeyHandler(Object first, int type, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    /**
     * Type 2: RepositionDialog's confirm button. The D-pad along the dialog's row (left/right, or
     * up/down where the tablet layout stacks it) moves the item one place back or forward, as the
     * dialog's "back one" and "forward one" buttons do.
     */
    public KeyHandler(RepositionDialog dialog) {
        this(dialog, 2, null);
    }

    public final void setCurrentEvent(KeyEvent event) {
        this.currentEvent = event;
    }

    /** A panel handler shows while its panel does; a view handler while its view is shown. */
    public final boolean isShowing() {
        return this.type == 0 ? ((AppPanel) this.first).isShowing() : ((View) this.first).isShown();
    }

    /** Back closes a showing panel, as its dismiss key does. */
    public final boolean consumeBack() {
        if (this.type != 0 || !isShowing()) {
            return false;
        }
        AppPanel panel = (AppPanel) this.first;
        panel.hide(false);
        panel.controller.dispatchEvent(InputEvent2.DISMISS);
        return true;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        int type = this.type;
        Object second = this.second;
        Object obj = this.first;
        switch (type) {
            case 0: {
                if (obj instanceof SpeedOverlay) {
                    // SpeedOverlay's centre view: each arrow key works the button that shows that arrow.
                    SpeedOverlay overlay = (SpeedOverlay) obj;
                    // Left and right work the C buttons, down and up the D buttons; any other key
                    // is not handled.
                    View button = keyCode == 21 ? overlay.decreaseCView : keyCode == 22 ? overlay.increaseCView
                            : keyCode == 20 ? overlay.decreaseDView : keyCode == 19 ? overlay.increaseDView : null;
                    // Events other than down for a mapped key are consumed without a click, so
                    // each press clicks once, on its down event.
                    return button != null && (event.getAction() != KeyEvent.ACTION_DOWN || button.performClick());
                }
                AppPanel panel = (AppPanel) obj;
                PlaybackController controller = panel.controller;
                Activity activity = (Activity) second;
                // Any D-pad move pushes the panel's idle deadline to the current time plus
                // retryDelay.
                if (KeyCodes.directionKeys.contains(keyCode)) {
                    SynchronizedLazyImpl handler = TaskUtils.mainHandler;
                    long now = System.currentTimeMillis();
                    panel.idleDeadline = now + TaskUtils.retryDelay;
                }
                // Only a clean single release of a key that is not a confirm key gets mapped. Of
                // the mapped results, only DISMISS is acted on here; the rest fall through.
                if (event.getAction() == KeyEvent.ACTION_UP && !event.isCanceled() && event.getRepeatCount() == 0 && !KeyCodes.confirmKeys.contains(keyCode)) {
                    Semaphore mapping = PlayerLauncher.playbackLock;
                    PlaybackController storage = null;
                    InputEvent2 result = PlayerLauncher.mapKeyCode(keyCode, storage);
                    switch (result) {
                        case DISMISS: {
                            panel.hide(false);
                            controller.dispatchEvent(InputEvent2.DISMISS);
                            return true;
                        }
                        default:
                            break;
                    }
                }
                // Long press on a confirm key acts on the selected item.
                if (event.getAction() == KeyEvent.ACTION_DOWN && !event.isCanceled() && event.getRepeatCount() == 1 && KeyCodes.confirmKeys.contains(keyCode)) {
                    // A repeat count of exactly 1 is the first auto-repeat of a held key, so this
                    // fires once per hold and not on later repeats.
                    DpadListController ctrl = panel.list;
                    if (ctrl == null) {
                        ctrl = null;
                    }
                    Object selected = ctrl.getSelectedItem();
                    // With nothing selected, the key is left for the system to handle.
                    if (selected == null) {
                        return false;
                    }
                    // A setting runs its action with the controller and the panel, and a channel
                    // opens its menu with default arguments; any other item is still consumed.
                    if (selected instanceof AppPanel.SettingKey) {
                        ((AppPanel.SettingKey) selected).action.invoke(controller, panel);
                    } else if (selected instanceof Channel) {
                        Channel channel = (Channel) selected;
                        ChannelMenu.showChannelMenuWithDefaults$default(channel, activity, null, null, null, 28);
                    }
                    return true;
                }
                return false;
            }
            case 2: {
                RepositionDialog dialog = (RepositionDialog) obj;
                // Only down events move the item; releases pass through.
                if (event.getAction() != KeyEvent.ACTION_DOWN) {
                    return false;
                }
                int effective = keyCode;
                // In right-to-left layouts left and right are swapped, so the key that points
                // toward the start still means back.
                if (view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                    if (effective == 21) {
                        effective = 22;
                    } else if (effective == 22) {
                        effective = 21;
                    }
                }
                // The tablet layout stacks the row, so up and down replace left and right. For
                // example, on a phone in RTL, pressing right (22) becomes 21 and moves the item
                // back.
                int back = dialog.isTablet ? 19 : 21;
                int forward = dialog.isTablet ? 20 : 22;
                if (effective == back) {
                    // At index 0, back does nothing but is still consumed; for example, index 3
                    // becomes 2 and the columns redraw.
                    if (dialog.currentIndex > 0) {
                        dialog.currentIndex--;
                        dialog.refreshColumns();
                    }
                    return true;
                }
                if (effective == forward) {
                    dialog.advance();
                    return true;
                }
                return false;
            }
            default: {
                android.view.View v = (android.view.View) obj;
                PlayerFocusHost panel = (PlayerFocusHost) second;
                int effective = keyCode;
                // Only down events act; every release returns false.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    // Swap left/right for right-to-left layouts.
                    if (v.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                        if (effective == 21) {
                            effective = 22;
                        } else if (effective == 22) {
                            effective = 21;
                        }
                    }
                    // After the swap, down or right sends focus to the card's buttons. Up and left
                    // are consumed, so the default focus search never runs for them. Other keys
                    // pass on.
                    switch (effective) {
                        case 20:
                        case 22: {
                            android.view.View target = panel.lastFocusedView;
                            // With no remembered focus, the first child of the card's button row
                            // is used; if the row is empty, nothing gets focus but the key is
                            // still consumed.
                            if (target == null) {
                                ViewGroup layout = (ViewGroup) panel.findCachedView(R.id.vod_card_buttons);
                                target = layout.getChildAt(0);
                            }
                            if (target != null) {
                                target.requestFocus();
                            }
                            return true;
                        }
                        case 21:
                        case 19:
                            return true;
                        default:
                            return false;
                    }
                }
                return false;
            }
        }
    }
}
