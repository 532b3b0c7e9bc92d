package unnamed;

/** A listener told of an earned reward, with the ad's placement and session (ResultDispatcher's event). */
public interface RewardCallback {
    void deliver(RewardItem reward, String placementId, String sessionId);
}
