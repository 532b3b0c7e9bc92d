package unnamed;

import studio.daldefen.ottnavigator.PlayerActivity;

/**
 * The holder that the quick-switch clicks (MultiClickListener 3, ClickActionListener 2) are made
 * with: its owner is the player screen whose quick-switch view they refresh.
 */
public final class QuickSwitchHost {
    public final Owner owner;

    public QuickSwitchHost(PlayerActivity activity) {
        this.owner = new Owner(activity);
    }

    /** The player screen, read as activity or screen by the two click kinds. */
    public static final class Owner {
        public final PlayerActivity activity;
        public final PlayerActivity screen;

        public Owner(PlayerActivity activity) {
            this.activity = activity;
            this.screen = activity;
        }
    }
}
