/*
 * Serves two unrelated roles picked by its constructor. Built from a listener dispatcher and a
 * view context, it reports rewarded-ad start, stop and completion through callback; built with a
 * kind, login, password and two actions, it is a function that runs onAccepted for a TRUE answer
 * and onRefused otherwise. Fields the chosen constructor does not use are null, and kind is -1 in
 * the first role.
 */
package unnamed;

public final class ResultDispatcher implements RewardedAdPlaybackListener, UnaryFunction<Object, UnitObject> {

    /** The listeners told of the ad's progress (RewardedPlaybackListeners or ReleaseTarget: both ListenerDispatchers). */
    public final ListenerDispatcher callback;

    public final RewardItemParcel fallbackReward;

    public final String placementId;

    public final String sessionId;

    /**
     * Reward, placement and session are copied once here, so later reassignments of viewContext's
     * fields are not seen.
     */
    public ResultDispatcher(ListenerDispatcher placementCallback, ClockSource viewContext) {
        this.callback = placementCallback;
        this.fallbackReward = viewContext.rewards;
        this.placementId = viewContext.placementId;
        this.sessionId = viewContext.sessionId;
        this.kind = -1;
        this.password = null;
        this.login = null;
        this.onRefused = null;
        this.onAccepted = null;
    }

    /**
     * Kind 0 (DispatchFunction4 kind 0): the answer of a sign-in with login and password, told
     * whether the server accepted them; a refusal runs onRefused (the login is asked again), an
     * acceptance onAccepted.
     */
    public final int kind;
    public final String password;
    public final String login;
    public final KtFunction0 onRefused;
    public final KtFunction0 onAccepted;

    public ResultDispatcher(int kind, String password, String login, KtFunction0 onRefused, KtFunction0 onAccepted) {
        this.callback = null;
        this.fallbackReward = null;
        this.placementId = null;
        this.sessionId = null;
        this.kind = kind;
        this.password = password;
        this.login = login;
        this.onRefused = onRefused;
        this.onAccepted = onAccepted;
    }

    @Override
    public final UnitObject invoke(Object accepted) {
        // Only Boolean.TRUE counts as acceptance; FALSE, null or any other object runs onRefused.
        if (Boolean.TRUE.equals(accepted)) {
            this.onAccepted.invoke();
        } else {
            this.onRefused.invoke();
        }
        return UnitObject.instance;
    }

    @Override
    public final void onStart() {
        GeneralUtils generalUtils = new GeneralUtils(23);
        // Needs an instance from the first constructor, since callback is null on the other.
        this.callback.notifyListeners(generalUtils);
    }

    @Override
    public final void onStop() {
        SuccessResult successResult = new SuccessResult(29);
        this.callback.notifyListeners(successResult);
    }

    @Override
    public final void onCompletion(RewardItemParcel reward) {
        RewardItemParcel effectiveReward;
        RewardItemParcel fallback = this.fallbackReward;
        // A reward from the view context overrides the one reported; with neither, the item has an
        // empty type and amount 1.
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
        // Fails with NullPointerException before notifying if callback is null.
        target.getClass();
        target.notifyListeners(new RemoteCallTask(r, this.placementId, this.sessionId));
    }
}
