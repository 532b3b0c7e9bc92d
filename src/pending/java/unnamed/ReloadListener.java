/*
 * Answers every lifecycle event by calling reload on its owner twice in a row, whatever the event
 * or lifecycle owner passed in.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

public final class ReloadListener implements LifecycleReceiver {
    public final LifecycleRegistryOwner owner;

    public ReloadListener(LifecycleRegistryOwner owner) {
        this.owner = owner;
    }

    @Override // unnamed.LifecycleReceiver
    public final void onLifecycleEvent(LifecycleOwner lifecycleOwner, LifecycleSource.Event event) {
        LifecycleRegistryOwner owner = this.owner;
        owner.reload();
        owner.reload();
    }
}
