/*
 * Consumer that passes its stored boolean to the FlagListener it receives; any other argument type
 * fails the cast in onResult.
 */
package unnamed;

public final class BooleanFlagSetter implements ThrowingConsumer {
    public final boolean enabled;

    public BooleanFlagSetter(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final void onResult(Object var1) {
        ((FlagListener) var1).onFlagChanged(this.enabled);
    }
}
