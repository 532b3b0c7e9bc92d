/*
 * Immutable value holding two integer prerequisites and a notification-flow flag, exposed through
 * the AdConfigBase getters, with value-based equality, hashing and a readable string.
 */
package unnamed;

public final class OfflineAdConfig extends AdConfigBase {

    public final int impressionPrerequisite;
    public final int clickPrerequisite;
    public final boolean notificationFlowEnabled;

    public OfflineAdConfig(int impressionPrerequisite, int clickPrerequisite, boolean notificationFlowEnabled) {
        this.impressionPrerequisite = impressionPrerequisite;
        this.clickPrerequisite = clickPrerequisite;
        this.notificationFlowEnabled = notificationFlowEnabled;
    }

    @Override
    public int getClickPrerequisite() {
        return this.clickPrerequisite;
    }

    @Override
    public int getImpressionPrerequisite() {
        return this.impressionPrerequisite;
    }

    @Override
    public boolean isNotificationFlowEnabled() {
        return this.notificationFlowEnabled;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // Compares through the getters, so any AdConfigBase with the same three values counts as
        // equal, not only another OfflineAdConfig.
        if (other instanceof AdConfigBase) {
            AdConfigBase adConfigBase = (AdConfigBase) other;
            return this.impressionPrerequisite == adConfigBase.getImpressionPrerequisite() && this.clickPrerequisite == adConfigBase.getClickPrerequisite() && this.notificationFlowEnabled == adConfigBase.isNotificationFlowEnabled();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step mixes a field with the multiplier 1000003. The flag adds Boolean's usual hash
        // values: 1231 for true, and 1237 when the check below finds it false.
        int flagHash = 1231;
        int hash = (((this.impressionPrerequisite ^ 1000003) * 1000003) ^ this.clickPrerequisite) * 1000003;
        if (true != this.notificationFlowEnabled) {
            flagHash = 1237;
        }
        return hash ^ flagHash;
    }

    @Override
    public String toString() {
        // Lists all three fields. For example, 1, 2 and true give
        // OfflineAdConfig{impressionPrerequisite=1, clickPrerequisite=2,
        // notificationFlowEnabled=true}.
        return "OfflineAdConfig{impressionPrerequisite=" + this.impressionPrerequisite + ", clickPrerequisite=" + this.clickPrerequisite + ", notificationFlowEnabled=" + this.notificationFlowEnabled + "}";
    }
}
