package unnamed;

/** Holds a view that is told of its window's visibility later (WindowVisibilityTask); null once released. */
public class ViewOwner {
    public VisibilityAwareView view;

    public ViewOwner(VisibilityAwareView view) {
        this.view = view;
    }
}
