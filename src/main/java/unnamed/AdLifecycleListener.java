package unnamed;

/**
 * The other shape of the name AdEventListener: the full-screen ad's lifecycle as DelegatingListener
 * receives it from MultiDelegate (started, stopped, impression, completed, finished, a reward).
 */
public interface AdLifecycleListener {
    void notifyStarted();

    void notifyStopped();

    void notifyImpression();

    void notifyCompleted();

    void notifyFinished();

    void notifyEvent(RewardItem rewardItem, String inquiryId, String orderId);
}
