package unnamed;

/**
 * A callback whose kind decides what target is: 7 closes the provider editor (ThemeActivity) with
 * RESULT_OK once the provider it saved has loaded (PlaylistHolder calls it only then); 8 keeps the
 * tab that the VOD card's ListScreen shows (PlayerFocusHost), so a rebuilt list opens on it.
 * Run without an argument, kind 20 gives PlayerHudUpdater's third vertical HUD margin (edgeb3 with the
 * menu shown): the tree names no dimension for it, so it is 0 (the HUD is not moved).
 * Kind 0 removes a device from the premium account (DeleteDeviceAction). Kind 27 is
 * the primary action of the details menu that DispatchCallback kind 9 opens: it has nothing more
 * to do once the details changed something. Kind 26 is a provider load's end (DispatchTask8 kind 4):
 * the provider list (CastDialogHelper) shows again, as LambdaAdapter 19 does.
 */
public final class IndexedAction implements KtFunction1, Action {
    public final int kind;
    public final Object target;

    /** Kind 0: what runs once the device (target, its id) has left the account. */
    public final Object next;

    public IndexedAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.next = null;
    }

    public IndexedAction(Object target, int kind, Object next) {
        this.kind = kind;
        this.target = target;
        this.next = next;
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
        if (this.kind == 0) {
            // DeleteDeviceAction: the device with this id leaves the account's list of devices (as
            // HideClickListener changes the list of backups), then next runs.
            AccountState session = Session3.current;
            if (session != null && session.devices != null) {
                java.util.ArrayList devices = new java.util.ArrayList();
                for (Object device : session.devices) {
                    if (!Objects2.areEqual(((AccountState.Device) device).id, this.target)) {
                        devices.add(device);
                    }
                }
                session.devices = devices;
            }
            ((Action) this.next).invoke();
            return UnitObject.instance;
        }
        if (this.kind == 26) {
            ((CastDialogHelper) this.target).show();
            return UnitObject.instance;
        }
        if (this.kind == 27 || this.kind == 4) {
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
