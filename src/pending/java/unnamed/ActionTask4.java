package unnamed;

/**
 * No-argument actions by kind: 3 is a BaseDialog's window being dismissed (WatchDialog runs it
 * last), which ends the dialog through its onAttached (ContentLoader stops its ticks there); 23
 * hands the VOD card's ListScreen the loader of its host (PlayerFocusHost), asked again at each
 * refresh so a changed title loads its own episodes.
 */
public final class ActionTask4 implements Action {
    public final int kind;
    public final Object target;

    public ActionTask4(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 3:
                ((BaseDialog) this.target).onAttached();
                return UnitObject.instance;
            case 23:
                return ((PlayerFocusHost) this.target).itemLoader;
            default:
                throw new IllegalArgumentException("ActionTask4 kind " + this.kind);
        }
    }
}
