package unnamed;

import androidx.fragment.app.FragmentActivity;

/**
 * Loads the channel lists again for a screen (DispatchTask4 4): the providers are refreshed in
 * the background (ChannelListManager.refreshAsync), a full reload for kind 0.
 */
public final class ChannelLoader {
    public final int kind;

    public ChannelLoader(int kind) {
        this.kind = kind;
    }

    public final void load(FragmentActivity activity) {
        int mask = this.kind == 0 ? 0 : 0x10;
        Log2.schedule2(() -> ChannelListManager.refreshAsync(Analytics.listManager, null, null, null, mask));
    }
}
