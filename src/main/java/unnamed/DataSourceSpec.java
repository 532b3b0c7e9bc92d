package unnamed;

/** A data source's description; FlagBackedSource only asks whether one was given. */
public final class DataSourceSpec {
}
