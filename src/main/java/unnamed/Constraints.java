/*
 * Holds a set of work-scheduling conditions: battery-not-low, charging, device-idle and
 * storage-not-low flags, a required network type, two content-trigger delays and a set of content
 * URI triggers. The static NONE instance and the no-argument constructor both start from network
 * NOT_REQUIRED, both delays at -1 and an empty trigger set. equals compares every one of these
 * fields, and hashCode mixes each of them into one value.
 */
package unnamed;

import androidx.work.NetworkType;

public final class Constraints {
    public static final Constraints NONE;
    public boolean requiresBatteryNotLow;
    public boolean requiresCharging;
    public boolean requiresDeviceIdle;
    public boolean requiresStorageNotLow;
    public NetworkType requiredNetworkType;
    public long contentTriggerUpdateDelayMillis;
    public long contentTriggerMaxDelayMillis;
    public ObjectSet contentUriTriggers;

    static {
        ObjectSet objectSet = new ObjectSet();
        // The int constructor leaves every field at its Java default, including a null network
        // type and a null trigger set, so this block assigns each field itself before publishing
        // NONE.
        Constraints constraints = new Constraints(0);
        NetworkType networkType = NetworkType.NOT_REQUIRED;
        constraints.requiredNetworkType = networkType;
        constraints.contentTriggerUpdateDelayMillis = -1L;
        constraints.contentTriggerMaxDelayMillis = -1L;
        new ObjectSet();
        constraints.requiresBatteryNotLow = false;
        constraints.requiresCharging = false;
        constraints.requiredNetworkType = networkType;
        constraints.requiresDeviceIdle = false;
        constraints.requiresStorageNotLow = false;
        constraints.contentUriTriggers = objectSet;
        constraints.contentTriggerUpdateDelayMillis = -1L;
        constraints.contentTriggerMaxDelayMillis = -1L;
        NONE = constraints;
    }

    public Constraints() {
        this.requiredNetworkType = NetworkType.NOT_REQUIRED;
        this.contentTriggerUpdateDelayMillis = -1L;
        this.contentTriggerMaxDelayMillis = -1L;
        // Each instance gets its own empty trigger set, so changes to one instance's triggers are
        // not seen by another.
        this.contentUriTriggers = new ObjectSet();
    }

    /**
     * Leaves requiredNetworkType and contentUriTriggers null, so callers must assign both before
     * calling equals or hashCode, or those calls throw NullPointerException.
     */
    public Constraints(int i2) {
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Uses an exact getClass match rather than instanceof, so only Constraints objects can
        // compare equal.
        if (obj != null && Constraints.class == obj.getClass()) {
            Constraints constraints = (Constraints) obj;
            // The network type is compared by reference, which is correct for enum constants.
            if (this.requiresBatteryNotLow != constraints.requiresBatteryNotLow || this.requiresCharging != constraints.requiresCharging || this.requiresDeviceIdle != constraints.requiresDeviceIdle || this.requiresStorageNotLow != constraints.requiresStorageNotLow || this.contentTriggerUpdateDelayMillis != constraints.contentTriggerUpdateDelayMillis || this.contentTriggerMaxDelayMillis != constraints.contentTriggerMaxDelayMillis || this.requiredNetworkType != constraints.requiredNetworkType) {
                return false;
            }
            return this.contentUriTriggers.equals(constraints.contentUriTriggers);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Chains the fields with multiplier 31, each flag adding 1 or 0; for example, with all
        // flags false and network hash h, the result is h·31⁴ and then one more ·31.
        int i2 = ((((this.requiredNetworkType.hashCode() * 31 + (this.requiresBatteryNotLow ? 1 : 0)) * 31 + (this.requiresCharging ? 1 : 0)) * 31 + (this.requiresDeviceIdle ? 1 : 0)) * 31 + (this.requiresStorageNotLow ? 1 : 0)) * 31;
        long j = this.contentTriggerUpdateDelayMillis;
        long j2 = this.contentTriggerMaxDelayMillis;
        // Each long delay is folded as its high 32 bits XOR its low 32 bits, the same mixing as
        // Long.hashCode.
        return this.contentUriTriggers.elements.hashCode() + ((i2 + ((int) (j ^ (j >>> 32)))) * 31 + ((int) (j2 ^ (j2 >>> 32)))) * 31;
    }
}
