package unnamed;

/** Stand-in for the ad SDK's internals: an offline ad's configuration (OfflineAdConfig holds its values). */
public abstract class AdConfigBase {
    public abstract int getClickPrerequisite();

    public abstract int getImpressionPrerequisite();

    public abstract boolean isNotificationFlowEnabled();
}
