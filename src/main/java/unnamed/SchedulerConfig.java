/*
 * Value object pairing a clock source with a per-priority map of config entries, with value
 * equality against any SchedulerConfigBase.
 */
package unnamed;

import com.google.android.datatransport.Priority;

import java.util.HashMap;
import java.util.Map;

public final class SchedulerConfig extends SchedulerConfigBase {
    public final ClockSource clock;
    public final HashMap values;

    public SchedulerConfig(ClockSource clock, HashMap values) {
        this.clock = clock;
        this.values = values;
    }

    @Override
    public final ClockSource getClock() {
        return this.clock;
    }

    @Override
    public final Map<Priority, SchedulerConfigBase.ConfigEntry> getValues() {
        return this.values;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof SchedulerConfigBase) {
            SchedulerConfigBase other = (SchedulerConfigBase) obj;
            // Comparison goes through the other side's getters, so any SchedulerConfigBase with an
            // equal clock and an equal map counts as equal.
            if (this.clock.equals(other.getClock()) && this.values.equals(other.getValues())) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // Mixes both hashes with the constant 1000003 in int arithmetic that wraps: a clock hash
        // and map hash of 0 give 1000003 * 1000003, which wraps to -721379959.
        return (((this.clock.hashCode() ^ 1000003) * 1000003) ^ this.values.hashCode());
    }

    public final String toString() {
        String values = String.valueOf(this.values);
        return "SchedulerConfig{clock=" + this.clock + ", values=" + values + "}";
    }
}
