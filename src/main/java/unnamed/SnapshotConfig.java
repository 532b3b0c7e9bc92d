package unnamed;

/** The configuration a settings snapshot (SettingsSnapshot2) was taken with; none is set yet. */
public final class SnapshotConfig {
}
