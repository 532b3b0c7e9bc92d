package unnamed;

import com.google.android.datatransport.Priority;

import java.util.Map;

/**
 * The transport scheduler's configuration (datatransport's SchedulerConfig, whose members are not
 * public): the clock it schedules by and, per priority, the delays of its uploads.
 */
public abstract class SchedulerConfigBase {
    public abstract ClockSource getClock();

    public abstract Map<Priority, ConfigEntry> getValues();

    /** The delays for one priority: the base delay, the longest allowed delay and the job's flags. */
    public abstract static class ConfigEntry {
        public abstract long getDelta();

        public abstract long getMaxAllowedDelay();

        public abstract java.util.Set getFlags();
    }
}
