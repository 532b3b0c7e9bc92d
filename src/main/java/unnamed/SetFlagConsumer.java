/*
 * Each accepted object is cast to Result2, and if the shared ToggleableState is enabled it is
 * switched off. In that case the result's value must be a non-null Boolean, since it is cast and
 * unboxed.
 */
package unnamed;

public final class SetFlagConsumer implements Consumer2 {
    public final ToggleableState state;

    public SetFlagConsumer(ToggleableState toggleableState) {
        this.state = toggleableState;
    }

    @Override
    public final void accept(Object obj) {
        Result2 result = (Result2) obj;
        ToggleableState toggleState = this.state;
        if (toggleState.isEnabled()) {
            boolean pendingAction = (Boolean) result.value;
            toggleState.setEnabled(false);
        }
    }
}
