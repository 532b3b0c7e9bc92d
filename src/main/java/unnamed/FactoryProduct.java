package unnamed;

/**
 * The migration step that MigrationRunner pairs with the move from version 1070401 to 1070501
 * (Factory kind 0 makes it). The code names no settings or data for this step, so it brings
 * nothing over.
 */
public final class FactoryProduct implements MigrationTask {
    @Override
    public void migrate() {
    }
}
