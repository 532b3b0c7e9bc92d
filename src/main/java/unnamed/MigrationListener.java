package unnamed;

/** Told as a database is created, opened or migrated (DatabaseOptions keeps a list of them). */
public interface MigrationListener {
}
