package unnamed;

public final class ResultDispatcher implements hx6 {

    /** The listeners told of the ad's progress (rt7 or ReleaseTarget: both ListenerDispatchers). */
    public final ListenerDispatcher callback;

    public final b87 fallbackReward;

    public final String placementId;

    public final String sessionId;

    public ResultDispatcher(ListenerDispatcher placementCallback, ClockSource viewContext) {
        this.callback = placementCallback;
        this.fallbackReward = viewContext.l;
        this.placementId = viewContext.j;
        this.sessionId = viewContext.k;
    }

    @Override
    public final void onStart() {
        GeneralUtils generalUtils = new GeneralUtils(23);
        this.callback.notifyListeners(generalUtils);
    }

    @Override
    public final void onStop() {
        SuccessResult successResult = new SuccessResult(29);
        this.callback.notifyListeners(successResult);
    }

    @Override
    public final void onCompletion(b87 reward) {
        b87 effectiveReward;
        b87 fallback = this.fallbackReward;
        if (fallback != null) {
            effectiveReward = fallback;
        } else {
            effectiveReward = reward;
        }
        String type = "";
        int amount = 1;
        if (effectiveReward != null) {
            type = effectiveReward.a;
            amount = effectiveReward.b;
        }
        RewardItem r = new RewardItem(type, amount);
        ListenerDispatcher target = this.callback;
        target.getClass();
        target.notifyListeners(new RemoteCallTask(r, this.placementId, this.sessionId));
    }
}
