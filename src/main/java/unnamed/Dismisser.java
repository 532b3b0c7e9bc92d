package unnamed;

/** Something shown that can be dismissed; TaskRunner kind 4 dismisses it on its executor. */
public interface Dismisser {
    void dismiss();
}
