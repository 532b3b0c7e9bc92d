package unnamed;

public final class SetFlagConsumer implements Consumer2 {
    public final ToggleableState state;

    public SetFlagConsumer(ToggleableState toggleableState) {
        this.state = toggleableState;
    }

    @Override
    public final void accept(Object obj) {
        Result2 result = (Result2) obj;
        ToggleableState pendingActionManager = this.state;
        if (pendingActionManager.isEnabled()) {
            boolean pendingAction = (Boolean) result.value;
            pendingActionManager.setEnabled(false);
        }
    }
}
