package unnamed;

/**
 * The enabled check of the extended catalog's basic provider (kind 19). The tree gives no
 * condition for it, so it answers enabled, as the check the other extended providers get
 * (DefaultCallbacks 11) does.
 */
public final class EnabledChecks implements Action<Boolean> {
    public final int kind;

    public EnabledChecks(int kind) {
        this.kind = kind;
    }

    @Override
    public Boolean invoke() {
        return Boolean.TRUE;
    }
}
