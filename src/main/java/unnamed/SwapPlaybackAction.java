package unnamed;

import studio.daldefen.ottnavigator.ui.Bread;

import studio.daldefen.ottnavigator.PlayerActivity;

/**
 * The PiP menu's main-screen option (PlayerLauncher.showPipMenu, kind 3): the chosen channel
 * starts live in the main player under its breadcrumb, as the same menu does at once when no PiP
 * is showing; the PiP keeps its channel.
 */
public final class SwapPlaybackAction implements Action<UnitObject> {
    public final PlaybackController controller;
    /** The chosen channel and the breadcrumb it was picked under. */
    public final KotlinPair<Channel, Bread> target;
    public final Bread crumb;
    public final int kind;

    public SwapPlaybackAction(PlaybackController controller, KotlinPair<Channel, Bread> target, Bread crumb, int kind) {
        this.controller = controller;
        this.target = target;
        this.crumb = crumb;
        this.kind = kind;
    }

    @Override
    public final UnitObject invoke() {
        PlayerActivity.startPlaybackWithDefaults(this.controller.activity, 0, null, this.target.first, this.crumb, 0, 0L, false, 112);
        return UnitObject.instance;
    }
}
