package unnamed;

/**
 * A callback whose kind decides what target is: 7 closes the provider editor (ThemeActivity) with
 * RESULT_OK once the provider it saved has loaded (PlaylistHolder calls it only then); 8 keeps the
 * tab that the VOD card's ListScreen shows (PlayerFocusHost), so a rebuilt list opens on it.
 * Run without an argument, kind 20 gives PlayerHudUpdater's third vertical HUD margin (edgeb3 with the
 * menu shown): the tree names no dimension for it, so it is 0 (the HUD is not moved).
 */
public final class IndexedAction implements zy1, Action {
    public final int kind;
    public final Object target;

    public IndexedAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Without a target: kind 4 is posted 500 ms after OpenUriTask stored a picked folder's address
     * (Prefs.TRACKING_EVENT); the tree gives it nothing to do beyond that pause, so it does nothing.
     */
    public IndexedAction(int kind) {
        this(kind, null);
    }

    @Override
    public final Object invoke() {
        if (this.kind == 20) {
            return 0;
        }
        if (this.kind == 4) {
            return UnitObject.instance;
        }
        throw new IllegalArgumentException("kind " + this.kind);
    }

    @Override
    public final Object invoke(Object result) {
        switch (this.kind) {
            case 7:
                new ClickActionListener(4, this.target).onClick(null);
                return UnitObject.instance;
            case 8:
                ((PlayerFocusHost) this.target).selectedTab = (ItemLoader.Query) result;
                return UnitObject.instance;
            default:
                throw new IllegalArgumentException("kind " + this.kind);
        }
    }
}
