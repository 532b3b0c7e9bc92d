package unnamed;

/**
 * The migration step that MigrationRunner pairs with the move from version 1070502 to 1070503 when
 * its ConfigSupplier kind 26 check holds (ValueProvider4 kind 23 makes it). As with Container and
 * FactoryProduct, the code names no settings or data for this step, so it brings nothing over.
 */
public final class EmptyProvider implements MigrationTask {
    @Override
    public void migrate() {
    }
}
