package unnamed;

/** Something that holds focus among its views. */
public final class FocusHost {
    private FocusHost() {
    }

    /**
     * A group of views that puts the focus back where it was after its views changed (TaskRunnable5
     * kind 9, posted when the list's width changed: PlaylistLoader.LoadTask).
     */
    public interface FocusGroup {
        void refocus();
    }
}
