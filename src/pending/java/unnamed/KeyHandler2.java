/*
 * One View.OnKeyListener serving three screens, chosen by kind and with target cast to match. Kind
 * 0 serves the main controller, 1 the player state, and any other value a controls panel. Key
 * codes are the Android values 19 up, 20 down, 21 left and 22 right, and actions are 0 down and 1
 * up. Returning true consumes the key; false lets the view system keep dispatching it.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import java.lang.ref.Reference;

import studio.daldefen.ottnavigator.MainController;
import studio.daldefen.ottnavigator.PlayerActivity;

public final class KeyHandler2 implements View.OnKeyListener {
    public final int kind;
    public final Object target;

    public KeyHandler2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnKeyListener
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        int i = this.kind;
        PlaybackController playbackController = null;
        Object obj = this.target;
        boolean didAction = true;
        boolean z = false;
        switch (i) {
            case 0:
                MainController mainController = (MainController) obj;
                DirectionalPanel panel = mainController.directionalPanel;

                if (panel != null) {
                    // The panel reacts only to the key pointing toward it: right (22) in
                    // left-to-right layouts, left (21) when layout direction is 1 (right-to-left).
                    // Other keys, or an inactive panel, pass through.
                    if (keyCode != (panel.anchorView.getLayoutDirection() != 1 ? 22 : 21) || !((Boolean) panel.isActive.invoke()).booleanValue()) {
                        return false;
                    }
                    // Only the first down event calls onDirectionKey; up events and repeats are
                    // still consumed because didAction stays true.
                    if (keyEvent.getAction() == 0 && keyEvent.getRepeatCount() <= 0) {
                        didAction = panel.onDirectionKey();
                    }
                    return didAction;

                } else if (mainController.keysBlocked || mainController.inputPaused) {
                    return false;
                } else {
                    View view2 = mainController.rootView;
                    // A missing root view counts as left-to-right.
                    if (keyCode != (view2 == null || view2.getLayoutDirection() != 1 ? 22 : 21)) {
                        return false;
                    }
                    if (keyEvent.getAction() != 0) {
                        return false;
                    }
                    View view3 = null;
                    Reference reference = mainController.lastFocusedView;
                    // The remembered view is used only while it is attached, shown and focusable;
                    // otherwise focus goes to the content.
                    if (reference == null || (view3 = (View) reference.get()) == null || !view3.isAttachedToWindow() || !view3.isShown() || !view3.isFocusable()) {
                        view3 = null;
                    }
                    // Cleared before use, so a remembered view is tried only once.
                    mainController.lastFocusedView = null;
                    if (view3 == null) {
                        return mainController.focusContent();

                    } else if (view3.requestFocus()) {
                        return true;
                    } else if (mainController.focusContent()) {
                        return true;
                    } else {
                        return false;
                    }
                }
            case 1:
                PlayerState playerState = (PlayerState) obj;
                PlayerActivity player = playerState.activity;
                // An inactive player state ignores all keys.
                if (!playerState.isActive()) {
                    return false;
                }
                boolean z2 = keyEvent.getAction() == 0;

                // From here didAction means a first down press with no repeat. It gates the up and
                // horizontal actions, while down (20) acts on every down event, repeats included.
                if (!z2 || keyEvent.getRepeatCount() != 0) {
                    didAction = false;
                }

                if (keyCode == 20) {
                    if (z2) {
                        ControlsPanel controlsPanel = playerState.controlsPanel;
                        if (controlsPanel != null) {
                            View firstVisible = null;
                            // Focus goes to the first control view with visibility 0 (visible);
                            // nothing moves if none is visible or there is no panel.
                            for (Object element : controlsPanel.controlViews) {
                                if (((View) element).getVisibility() == 0) {
                                    firstVisible = (View) element;
                                    break;
                                }
                            }
                            if (firstVisible != null) {
                                firstVisible.requestFocus();
                            }
                        }
                    }
                } else if (keyCode == 19) {
                    if (didAction) {
                        playerState.handleUp();
                    }
                } else if (keyCode == 21 || keyCode == 22) {
                    PlaybackController peeked = player.playbackSession;
                    if (peeked != null) {
                        playbackController = peeked;
                    }
                    // Left and right are handled only during live playback, and otherwise pass
                    // through unconsumed; 22 calls handleHorizontal with true and 21 with false.
                    if (playbackController.isLive()) {
                        if (didAction) {
                            if (keyCode != 22) {
                                z = true;
                            }
                            playerState.handleHorizontal(!z);
                        }
                    } else {
                        return false;
                    }

                } else if (KeyCodes.confirmKeys.contains(keyCode)) {
                    // Confirm keys act on release (action 1) unless the press was cancelled, and
                    // then send CONFIRM to the session.
                    if (keyEvent.getAction() == 1 && !keyEvent.isCanceled()) {
                        PlaybackController peeked = player.playbackSession;
                        if (peeked != null) {
                            playbackController = peeked;
                        }
                        playbackController.dispatchEvent(InputEvent2.CONFIRM);
                    }
                } else {
                    // Unlisted keys are not consumed and leave the inactivity timers alone.
                    return false;
                }

                int i6 = PlayerActivity.DEFAULT_FLAGS;
                // Every key that reaches here is consumed and resets the inactivity timers, even a
                // repeat or release that triggered nothing.
                player.resetInactivityTimers(true);
                return true;
            default:
                ControlsPanel controls = (ControlsPanel) obj;
                // Only down (20) is consumed, on both press and release. On press, the holder for
                // the selected row, if there is one, is asked to take focus once ready.
                if (keyCode != 20) {
                    didAction = false;
                } else if (keyEvent.getAction() == 0) {
                    BrowseRowsController categoryController = controls.host.rowsController;
                    DpadListController<Object> dpad = categoryController.rowHolders.get(categoryController.selectedRow);
                    if (dpad != null) {
                        dpad.focusWhenReady();
                    }
                }
                return didAction;
        }
    }

}
