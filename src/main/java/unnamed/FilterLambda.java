package unnamed;

/**
 * The filter of the stored states (LogHub) that a profile sync restores (SyncResponseHandler,
 * kind 5): every state; CategorySettingsRestorer then takes only those the backup holds.
 */
public final class FilterLambda implements UnaryFunction<Object, Boolean> {
    public final int kind;

    public FilterLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Boolean invoke(Object state) {
        return state instanceof LogHub;
    }
}
