package unnamed;

/**
 * The migration step that MigrationRunner pairs with the move from version 1070304 to 1070401
 * (ValueSupplier kind 0 makes it). As with FactoryProduct, the code names no settings or data for
 * this step, so it brings nothing over.
 */
public final class Container implements MigrationTask {
    @Override
    public void migrate() {
    }
}
