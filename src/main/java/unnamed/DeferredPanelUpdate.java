/*
 * Runnable that applies a ChangeEvent to MainActivity2 later, but only if the activity's
 * currentState still equals the state captured at construction. An update queued before a state
 * change is therefore dropped.
 */
package unnamed;

import studio.daldefen.ottnavigator.MainActivity2;

public final class DeferredPanelUpdate implements Runnable {
    public final MainActivity2 activity;
    public final int state;
    public final ChangeEvent event;

    public DeferredPanelUpdate(MainActivity2 mainActivity2, int i, ChangeEvent changeEvent) {
        this.activity = mainActivity2;
        this.state = i;
        this.event = changeEvent;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MainActivity2 mainActivity2 = this.activity;
        if (mainActivity2.currentState == this.state) {
            MainActivity2.applyChange(mainActivity2, this.event);
        }
    }
}
