package unnamed;

/**
 * Shows a channel's guide row again once its programmes came in late (CheckAndInvokeTask runs it
 * when PopupGate.canProceed stored some): the row's cached entries are dropped, so that the row loads
 * anew, and the guide is told of the channel as GuideLoadTask tells it (GenerationCheckedTask,
 * which checks that the request is still current). kind is the caller's lambda slot.
 */
public final class GuideUpdateAction implements Action {
    public final int requestId;
    public final int kind;
    public final GuideState state;
    public final Channel channel;

    public GuideUpdateAction(int requestId, int kind, GuideState state, Channel channel) {
        this.requestId = requestId;
        this.kind = kind;
        this.state = state;
        this.channel = channel;
    }

    @Override
    public Object invoke() {
        state.cache.put(channel.channelKey, null);
        new GenerationCheckedTask(requestId, state, channel).run();
        return UnitObject.instance;
    }
}
