package unnamed;

/**
 * A menu action on a target (StudioActivity's main menu uses mode 17). What mode 17 does can't be
 * told from its one caller (a hidden label and icon 1876): it does nothing.
 */
public final class ClickHandlerCallback implements Action {
    public final int mode;
    public final Object target;

    public ClickHandlerCallback(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        return UnitObject.instance;
    }
}
