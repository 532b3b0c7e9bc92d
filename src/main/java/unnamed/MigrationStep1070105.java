package unnamed;

/**
 * The migration step that MigrationRunner pairs with the move from version 1070202 to 1070105
 * (SwitchSupplier kind 24 makes it). As with Container and FactoryProduct, the code names no
 * settings or data for this step, so it brings nothing over.
 */
public final class MigrationStep1070105 implements MigrationTask {
    @Override
    public void migrate() {
    }
}
