package unnamed;

/**
 * The rewarded ad that RewardedAdCallback reports on: its timestamp, which each event carries, and
 * the dispatcher that sends the events to the publisher's web view.
 */
public final class RewardedAdInfo {
    public long timestamp;
    public AdEventDispatcher dispatcher;
}
