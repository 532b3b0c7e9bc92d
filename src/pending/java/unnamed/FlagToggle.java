package unnamed;

public final class FlagToggle implements Action {
    public final int mode;
    public final ToggleTarget target;

    public FlagToggle(ToggleTarget toggleTarget, int i) {
        this.mode = i;
        this.target = toggleTarget;
    }

    @Override // unnamed.Action
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                this.target.primaryFlag ^= true;
                return UnitObject.INSTANCE;
            default:
                this.target.secondaryFlag ^= true;
                return UnitObject.INSTANCE;
        }
    }
}
