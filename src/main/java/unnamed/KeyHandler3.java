/*
 * Routes D-pad and menu keys for two screens through one View.OnKeyListener: kind 0 treats the
 * target as a PlaybackFragment, and any other kind treats it as a SportsScreen. Only ACTION_DOWN
 * events are handled; key-up events return false. Returning true consumes the key so the
 * framework's default focus search does not run, while returning false lets it move focus
 * normally. Both branches read the focused position of a DpadListController to decide whether a
 * key stays inside the list or leaves it.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import android.view.KeyEvent;
import android.view.View;

import studio.daldefen.ottnavigator.MainController;

public final class KeyHandler3 implements View.OnKeyListener {
    /**
     * 0 selects the playback handling and every other value selects the sports handling; the
     * target must be of the matching class or the cast throws.
     */
    public final int kind;
    public final BaseFragment target;

    public KeyHandler3(BaseFragment target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        DpadListController<PlaybackFragment.RowHolder> dpadListController = null;
        DpadListController<SportsScreen.KindItem> dpadListController22 = null;
        int kind = this.kind;
        BaseFragment baseFragment = this.target;
        switch (kind) {
            case 0:
                PlaybackFragment fragment = (PlaybackFragment) baseFragment;
                int[] focusOrder = PlaybackFragment.focusOrder;
                if (event.getAction() != KeyEvent.ACTION_DOWN) {
                    return false;
                }
                DpadListController dpadListController2 = fragment.channelList;
                int focusedPosition = (dpadListController2 == null ? null : dpadListController2).getFocusedPosition();
                // Right jumps to the PLAY control, or to the fragment's fallback view if no PLAY
                // view is registered, unless controlsLocked is TRUE. When controls are locked,
                // right falls through the checks below and returns false.
                if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && !Objects2.areEqual(fragment.controlsLocked, Boolean.TRUE)) {
                    View focusView = fragment.controlViews.get(PlaybackFragment.ControlId.PLAY);
                    if (focusView == null) {
                        focusView = fragment.findFallbackView();
                    }
                    if (focusView != null) {
                        focusView.requestFocus();
                    }
                } else if (keyCode != KeyEvent.KEYCODE_DPAD_LEFT) {
                    // Up leaves the channel list only from its first row. It hands focus to the
                    // row list when that list's RecyclerView is visible, or otherwise to the
                    // fallback view when controls are locked; in both cases the key is consumed.
                    if (keyCode == KeyEvent.KEYCODE_DPAD_UP && focusedPosition <= 0) {
                        DpadListController<PlaybackFragment.RowHolder> dpadListController4 = fragment.rowList;
                        if ((dpadListController4 == null ? null : dpadListController4).recyclerView.getVisibility() == View.VISIBLE) {
                            DpadListController<PlaybackFragment.RowHolder> dpadListController5 = fragment.rowList;
                            if (dpadListController5 != null) {
                                dpadListController = dpadListController5;
                            }
                            dpadListController.focusWhenReady();
                        } else if (Objects2.areEqual(fragment.controlsLocked, Boolean.TRUE)) {
                            View focusView = fragment.findFallbackView();
                            if (focusView != null) {
                                focusView.requestFocus();
                            }
                        }
                    } else if (keyCode == KeyEvent.KEYCODE_MENU) {
                        // Menu opens the channel menu for the focused channel and does nothing if
                        // no channel is focused or the fragment has no host activity.
                        DpadListController<Channel> dpadListController6 = fragment.channelList;
                        Channel channel = (dpadListController6 == null ? null : dpadListController6).getFocusedItem();
                        if (channel != null) {
                            FragmentActivity hostActivity = fragment.getHostActivity();
                            if (hostActivity != null) {
                                fragment.onChannelMenu(hostActivity, channel);
                            }
                        }
                    } else {
                        return false;
                    }
                } else if (event.getRepeatCount() == 0) {
                    // Left acts only on the first press; held-key repeats are consumed without
                    // calling onLeftKey again.
                    fragment.onLeftKey();
                }
                return true;
            default:
                SportsScreen sportsScreen = (SportsScreen) baseFragment;
                if (event.getAction() != KeyEvent.ACTION_DOWN) {
                    return false;
                }
                // Down moves focus to section 0, and up is swallowed so focus cannot leave the
                // screen upward.
                if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                    sportsScreen.focusSection(0);
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                    return true;
                } else {
                    if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                        DpadListController<SportsScreen.KindItem> dpadListController7 = sportsScreen.kindAdapter;
                        // At the first kind item, left calls the parent MainController's
                        // handleLeft on the first press only; repeats, or a parent of another
                        // type, consume the key with no action. Further along the list, left
                        // returns false so normal focus moves back one item.
                        if ((dpadListController7 == null ? null : dpadListController7).getFocusedPosition() <= 0) {
                            if (event.getRepeatCount() != 0) {
                                return true;
                            }
                            androidx.fragment.app.Fragment parentOwner = sportsScreen.getParentFragment();
                            if (!(parentOwner instanceof MainController)) {
                                parentOwner = null;
                            }
                            MainController mainController = (MainController) parentOwner;
                            if (mainController == null) {
                                return true;
                            }
                            mainController.handleLeft();
                            return true;
                        }
                    }
                    if (keyCode != KeyEvent.KEYCODE_DPAD_RIGHT) {
                        return false;
                    }
                    DpadListController<SportsScreen.KindItem> dpadListController8 = sportsScreen.kindAdapter;
                    int focusedPosition2 = (dpadListController8 == null ? null : dpadListController8).getFocusedPosition();
                    DpadListController<SportsScreen.KindItem> dpadListController9 = sportsScreen.kindAdapter;
                    // Right returns false, letting focus move, until the last item, where the key
                    // is consumed. Example: with 5 items, position 2 returns false and position 4
                    // returns true.
                    if (focusedPosition2 < (dpadListController9 != null ? dpadListController9 : dpadListController22).items.size() - 1) {
                        return false;
                    }
                }
                return true;
        }
    }
}
