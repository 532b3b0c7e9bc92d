package unnamed;

/**
 * The filter of the settings (Labels) that a profile sync restores (SyncResponseHandler, kind 8):
 * every setting; JsonRestoreAction then takes only those the backup holds.
 */
public final class PropertyFilter implements UnaryFunction<Object, Boolean> {
    public final int kind;

    public PropertyFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Boolean invoke(Object setting) {
        return setting instanceof Labels;
    }
}
