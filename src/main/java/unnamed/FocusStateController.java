package unnamed;

/** A view state that a touch mode change has to refresh (focusability, highlight). */
public interface FocusStateController {
    void refresh();
}
