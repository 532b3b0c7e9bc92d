package unnamed;

import androidx.fragment.app.FragmentActivity;

/**
 * Loads the channel lists again for a screen (DispatchTask4 4): the providers are refreshed in
 * the background with a full reload (ChannelListManager.refreshAsync). kind is the lambda kind the
 * caller names (0).
 */
public final class ChannelLoader {
    public final int kind;

    public ChannelLoader(int kind) {
        this.kind = kind;
    }

    public final void load(FragmentActivity activity) {
        Log2.schedule2(() -> ChannelListManager.refreshAsync(Analytics.listManager, null, null, null, 0));
    }
}
