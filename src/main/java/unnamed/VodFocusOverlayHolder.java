package unnamed;

import studio.daldefen.ottnavigator.PlayerHost;

/** Holds the player actions of the VOD screen that the focus overlay works for (SwitchFunction4's last kind plays through them). */
public final class VodFocusOverlayHolder {
    public final PlayerHost.Actions player;

    public VodFocusOverlayHolder(PlayerHost.Actions player) {
        this.player = player;
    }
}
