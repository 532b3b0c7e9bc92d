package unnamed;

import androidx.fragment.app.Fragment;

/**
 * The screen that adds a channel to the favourites: resolve() gives the channel entry it edits
 * (ActionTask3 kind 0 sets that entry's folder). Nothing in the tree opens it.
 */
public final class AddFavoritesFragment extends Fragment {
    public ChannelMeta meta;

    public AddFavoritesFragment() {
    }

    public AddFavoritesFragment(ChannelMeta meta) {
        this.meta = meta;
    }

    public ChannelMeta resolve() {
        return meta;
    }
}
