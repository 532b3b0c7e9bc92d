package unnamed;

/**
 * Kind 13 (SwitchTask4 kind 4's "centre" option): puts the launcher item in the grid
 * (enabled = true) and stores the change, the counterpart of ThunkRunner 11, which sets false.
 */
public final class OptionTask implements Action {
    public final Object first;
    public final int kind;
    public final Object second;

    public OptionTask(Object first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        LauncherMenuController.ChannelKey channelKey = (LauncherMenuController.ChannelKey) this.first;
        SelectionHolder holder = (SelectionHolder) this.second;
        channelKey.enabled = Boolean.TRUE;
        holder.update(channelKey);
        holder.commit();
        return UnitObject.INSTANCE;
    }
}
