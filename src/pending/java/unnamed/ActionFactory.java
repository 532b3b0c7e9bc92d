package unnamed;

/**
 * No-argument actions by kind: 11 hands the VOD card's ListScreen the tabs (ItemLoader.Query, such
 * as seasons) that its host (PlayerFocusHost) lists for the title.
 */
public final class ActionFactory implements Action {
    public final int kind;
    public final Object target;

    public ActionFactory(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 11:
                return ((PlayerFocusHost) this.target).tabs;
            default:
                throw new IllegalArgumentException("ActionFactory kind " + this.kind);
        }
    }
}
