/*
 * Marks every VOD item in the list as hidden in the VOD store, one at a time, and only after all
 * are done runs the refresh callback.
 */
package unnamed;

import java.util.List;

/** Hides all the given VOD items, then runs the callback that refreshes their list. */
public final class HideItemsAction implements Action {
    public final List requests;
    public final Action callback;
    public final Object activity;
    public final String title;
    public final int kind;

    public HideItemsAction(List requests, Action callback, Object activity, String title, int kind) {
        this.requests = requests;
        this.callback = callback;
        this.activity = activity;
        this.title = title;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Each element must be a VodItem: the cast fails on anything else, and then no later item
        // is hidden and the callback does not run.
        for (Object item : requests) {
            AppServices.vodStore.setHidden((VodItem) item, true);
        }
        // Runs once, even for an empty list; callback must not be null.
        callback.invoke();
        return UnitObject.instance;
    }
}
