package unnamed;

/** What a back press runs (a BackCallback registered on a BaseActivity2, ActionRunnable kind 0). */
public interface BackListener extends KtFunction0<Object> {
}
