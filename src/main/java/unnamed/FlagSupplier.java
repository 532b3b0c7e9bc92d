package unnamed;

/**
 * A no-argument provider chosen by kind.
 * Kind 23: the migration step MigrationRunner pairs with the move from version 1070501 to 1070502;
 * like its neighbours (Container, FactoryProduct), the code names nothing for it to bring over.
 */
public final class FlagSupplier implements Action<MigrationTask> {
    public final int kind;

    public FlagSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public MigrationTask invoke() {
        switch (this.kind) {
            case 23:
                return () -> {
                };
            default:
                throw new UnsupportedOperationException("FlagSupplier kind " + this.kind);
        }
    }
}
