/*
 * Handles remote keys on the playlist view. A first press of the menu key selects the focused
 * item. While a key is held, every third repeat of a confirm key selects the focused item, and of
 * right opens an EPG info dialog for it. Key-ups and all other keys are left unconsumed.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

public final class PlayerKeyListener implements View.OnKeyListener {
    public final PlaylistLoader loader;

    public PlayerKeyListener(PlaylistLoader playlistLoader) {
        this.loader = playlistLoader;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        KotlinPair pair;
        PlaylistLoader playlistLoader = this.loader;
        // Only key-down events act; returning false lets other handlers see key-ups.
        if (keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        if (keyEvent.getRepeatCount() > 0) {
            // Repeat counts 1, 4, 7 and so on act, and the rest return false. A long press
            // therefore fires on its first repeat and then every third.
            if (keyEvent.getRepeatCount() % 3 != 1) {
                return false;
            }
            if (KeyCodes.confirmKeys.contains(i)) {
                Object focused = PlaylistLoader.getFocused(playlistLoader);
                if (focused != null) {
                    PlaylistLoader.selectItem(playlistLoader, focused);
                }
            } else if (i != KeyEvent.KEYCODE_DPAD_RIGHT) {
                return false;
            } else {
                // Turns the focused object into a pair of the object to show and its program,
                // according to its type.
                Object focused2 = PlaylistLoader.getFocused(playlistLoader);
                if (focused2 instanceof ListItem) {
                    pair = new KotlinPair(focused2, ((ListItem) focused2).program);
                } else if (focused2 instanceof LazyListItemRow) {
                    LazyListItemRow mediaItem3 = (LazyListItemRow) focused2;
                    pair = new KotlinPair(mediaItem3.listItem.getValue(), mediaItem3.listItem.getValue().program);
                } else if (focused2 instanceof ProgramEntry) {
                    pair = new KotlinPair(focused2, focused2);
                } else if (focused2 instanceof Channel) {
                    // A channel's program comes from a freshly built guide item; an empty guide
                    // item becomes a null program for the dialog.
                    ListItem guideItem = ChannelListManager.createGuideItem(Analytics.channelListManager, (Channel) focused2, false, 0L, 6);
                    if (guideItem.isEmpty()) {
                        guideItem = null;
                    }
                    ProgramEntry programEntry = guideItem != null ? guideItem.program : null;
                    pair = new KotlinPair(focused2, programEntry);
                } else if (focused2 instanceof VodItem) {
                    pair = new KotlinPair(focused2, ((VodItem) focused2).info);
                } else {
                    pair = null;
                }
                // Unrecognised types, and a null focus, which fails every instanceof test, leave
                // the key unconsumed.
                if (pair == null) {
                    return false;
                }
                new EpgInfoDialog(pair.first, (ProgramEntry) pair.second, false).show(playlistLoader.activity);
            }
        } else if (i == KeyEvent.KEYCODE_MENU) {
            Object focused3 = PlaylistLoader.getFocused(playlistLoader);
            if (focused3 != null) {
                PlaylistLoader.selectItem(playlistLoader, focused3);
            }
        } else {
            return false;
        }
        return true;
    }
}
