package unnamed;

import studio.daldefen.ottnavigator.MainActivity;

/**
 * Something made ready earlier (a loaded ad, a pending step) that runs later on the main activity,
 * handing its outcome to a callback of type T. An ad slot holds at most one; when a newer one takes
 * its place, or once it has been used, onStart releases what it holds.
 */
public abstract class DelayedAction<T> {

    /** Runs on the activity; the outcome goes to result. */
    public abstract void apply(MainActivity activity, T result);

    /** Releases what the action holds; it is not run afterwards. By default it holds nothing. */
    public void onStart() {
        this.released = true;
    }

    /** True while the action may still be run. */
    public boolean isRepeatable() {
        return !this.released;
    }

    private boolean released;
}
