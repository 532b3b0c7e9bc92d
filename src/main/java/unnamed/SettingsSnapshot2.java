/*
 * Mutable settings record: a name, two flags, a timestamp and a config.
 */
package unnamed;

public final class SettingsSnapshot2 {
    public String name;
    public boolean isActive = false;
    public boolean isVisible = false;
    public long timestamp = 0;
    public SnapshotConfig config = null;
}
