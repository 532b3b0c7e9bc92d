package unnamed;

/**
 * No-argument actions by kind: 0 ends TaskRouter 2's wait for the item provider; 3 is a BaseDialog's window being dismissed (WatchDialog runs it
 * last), which ends the dialog through its onAttached (ContentLoader stops its ticks there); 23
 * hands the VOD card's ListScreen the loader of its host (PlayerFocusHost), asked again at each
 * refresh so a changed title loads its own episodes; 6 is an option of PipController's size menu,
 * which stores the chosen entry's key as the PiP size, lays the window out again and shows the menu
 * again, as ActionTask5 kind 4 does for the place menu; 24 (the details menu's queue confirmation)
 * is left unwritten and does nothing.
 */
public final class ActionTask4 implements Action {
    public final int kind;
    public final Object target;
    /** Kind 6's chosen option (a Map.Entry) and the action that reopened the menu. */
    public final Object entry;
    public final Object action;

    public ActionTask4(int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.entry = null;
        this.action = null;
    }

    public ActionTask4(Object entry, Object target, Object action, int kind) {
        this.kind = kind;
        this.target = target;
        this.entry = entry;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // TaskRouter 2's wait for the item provider is over: its callback gets no values
                // unless the provider answered first.
                ((TaskRouter.Callback) this.target).invoke(Defaults.EMPTY);
                return UnitObject.instance;
            case 4: {
                // A writable cache's first pass after it opened (ShardedDiskCache's constructor):
                // each shard that needs it is compacted, under its lock, as TaskRunnable8 0 does.
                ShardedDiskCache cache = (ShardedDiskCache) this.target;
                for (int shard = 0; shard < cache.shardSizes.length && !cache.closed; shard++) {
                    new TaskRunnable8(shard, 0, cache).invoke();
                }
                return UnitObject.instance;
            }
            case 2:
                // Getter of the backup sheet's settings option, whose flag DispatchTask4's kind 2 toggles.
                return Boolean.valueOf(((BackupOptions) this.target).settings);
            case 3:
                ((BaseDialog) this.target).onAttached();
                return UnitObject.instance;
            case 21: {
                // Back from the studio's main menu: a studio that holds no player has nothing left
                // to show, so it closes; with players the menu just closes.
                studio.daldefen.ottnavigator.StudioActivity studio = (studio.daldefen.ottnavigator.StudioActivity) this.target;
                if (studio.players.isEmpty()) {
                    studio.finish();
                }
                return UnitObject.instance;
            }
            case 24:
                // The "yes" of the details menu's queue confirmation (TaskRunner11 19): nothing in the code tells what it does.
                return UnitObject.instance;
            case 23:
                return ((PlayerFocusHost) this.target).itemLoader;
            case 6: {
                PipController pip = (PipController) this.target;
                Prefs.TrackingState.put(Prefs.trackingState, Prefs.pipSize, ((java.util.Map.Entry) this.entry).getKey());
                pip.updateLayout();
                pip.showSizeMenu((DelegatedAction) this.action);
                return UnitObject.instance;
            }
            default:
                throw new IllegalArgumentException("ActionTask4 kind " + this.kind);
        }
    }
}
