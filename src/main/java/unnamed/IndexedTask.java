package unnamed;

import java.util.List;

/**
 * A task chosen by kind, run as an Action or a Runnable.
 * Kind 1 (PlayerHudUpdater): the HUD's default vertical margin with the menu shown; the tree names
 * no dimension for it, so it is 0, as the alternate and third margins (IndexedProvider 3,
 * IndexedAction 20). Kind 5: the ad tracker's ping of a query string; a stand-in for the ad SDK's
 * internals, it sends nothing. Kind 16 (LambdaTask2's prompt action after marking VOD items
 * watched): marks them unwatched again and runs the same refresh.
 */
public final class IndexedTask implements Action<Object>, Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public IndexedTask(int kind, Object owner) {
        this(owner, kind, null);
    }

    public IndexedTask(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 1:
                return 0;
            case 5:
                return UnitObject.instance;
            case 16: {
                for (VodItem item : (List<VodItem>) first) {
                    Analytics.history.setWatched(item, false);
                }
                ((SwitchAction2) second).invoke();
                return UnitObject.instance;
            }
            default:
                throw new IllegalStateException("IndexedTask: unknown kind " + kind);
        }
    }

    @Override
    public void run() {
        invoke();
    }
}
