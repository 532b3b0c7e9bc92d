package unnamed;

/** The channel list that ThunkRunner kind 0 hands ChannelManageDialog: the playlist's channels (the query StartupTask kind 2 makes). */
public final class PromptAction implements Action<Object> {
    public final int kind;

    public PromptAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return ChannelListManager.queryChannels(Analytics.state, null, false, true, false, false, 51);
    }
}
