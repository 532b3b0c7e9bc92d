package unnamed;

/** A posted view step (LayoutChangeHandler): kind 6 lays a LayoutOwner out again after its width changed. */
public final class ViewAction implements Runnable {
    public final int kind;
    public final Object target;

    public ViewAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        ((LayoutOwner) this.target).relayout();
    }
}
