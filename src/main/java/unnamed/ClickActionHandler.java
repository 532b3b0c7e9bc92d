/*
 * Serves several click handlers in one class. action decides which types target and argument are
 * cast to, so a mismatched pair throws ClassCastException on click. Action 0 acts on an archive
 * selection, 1 opens a category, 2 invokes an item action, and any other value prefetches a
 * home-screen tile.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import android.view.View;

import studio.daldefen.ottnavigator.recording.Recording;
import studio.daldefen.ottnavigator.recording.RecordingDialogs;
import studio.daldefen.ottnavigator.recording.RecordingRepository;

public final class ClickActionHandler implements View.OnClickListener {
    public final Object target;
    public final Object argument;
    public final int action;

    public ClickActionHandler(Object target, int action, Object argument) {
        this.action = action;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void onClick(View p1) {
        switch (this.action) {
            case 0: {
                final ArchiveBrowser ut = (ArchiveBrowser) this.target;
                final ArchiveBrowser.Selection selection = (ArchiveBrowser.Selection) this.argument;
                final FragmentActivity dx = ut.getHostActivity();
                // With no host activity the click does nothing.
                if (dx != null) {
                    // A single selected item is looked up by its key; if no recording is found,
                    // the selection is cleared instead of starting anything.
                    if (selection.items.size() == 1) {
                        Object lock = RecordingRepository.lock;
                        final Recording k1 = RecordingRepository.findRecording(ListUtils.first(selection.items).key);
                        if (k1 != null) {
                            RecordingDialogs.startRecordingIfPremium(dx, k1);
                        } else {
                            ut.clearSelection();
                        }
                    } else {
                        // Any other count, including zero, shows the selection instead.
                        ut.showSelection(selection);
                    }
                }
                return;
            }
            case 1:
                ChannelPresenter.open((ChannelPresenter) this.target, (Category) this.argument, null, null, null, 30);
                return;
            case 2: {
                ((ItemAction) this.target).invoke((VodItem) this.argument);
                return;
            }
            default: {
                ((VodHomeScreen) this.target).prefetchTile((VodHomeScreen.TileKey) this.argument);
            }
        }
    }
}
