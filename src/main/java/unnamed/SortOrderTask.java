package unnamed;

/**
 * Kind 1 (SwitchTask4 kind 4's numbered options): gives the launcher item the chosen position
 * and stores the change, as ThunkRunner 11 and TaskDispatcher2 10 store theirs.
 */
public final class SortOrderTask implements Action {
    public final int value;
    public final int kind;
    public final Object first;
    public final Object second;

    public SortOrderTask(int value, int kind, Object first, Object second) {
        this.value = value;
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        LauncherMenuController.ChannelKey channelKey = (LauncherMenuController.ChannelKey) this.first;
        SelectionHolder holder = (SelectionHolder) this.second;
        channelKey.order = Integer.valueOf(this.value);
        holder.update(channelKey);
        holder.commit();
        return UnitObject.INSTANCE;
    }
}
