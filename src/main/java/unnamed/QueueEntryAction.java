package unnamed;

/**
 * A queued programme's entry in the player's queue sheet (SwitchedLambda 20, kind 4): it plays the
 * programme on its channel in the controller's player, as the programme choices do
 * (PlayerLauncher.openWithCurrent).
 */
public final class QueueEntryAction implements Action<UnitObject> {
    public final PlaybackController controller;
    public final ListItem entry;
    public final Channel channel;
    public final int kind;

    public QueueEntryAction(PlaybackController controller, ListItem entry, Channel channel, int kind) {
        this.controller = controller;
        this.entry = entry;
        this.channel = channel;
        this.kind = kind;
    }

    @Override
    public final UnitObject invoke() {
        PlayerLauncher.openWithCurrent(controller.activity, channel, entry);
        return UnitObject.instance;
    }
}
