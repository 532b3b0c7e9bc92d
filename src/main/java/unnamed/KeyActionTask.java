package unnamed;

/** Posted on the main thread when a remapped key matched (ActionCallback2 kind 9): runs the target's action. */
public final class KeyActionTask implements Runnable {
    public final KeyActionTarget target;

    public KeyActionTask(KeyActionTarget target) {
        this.target = target;
    }

    @Override
    public void run() {
        target.onKeyAction();
    }
}
