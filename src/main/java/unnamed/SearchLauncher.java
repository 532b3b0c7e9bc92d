package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * The search page in a dialog over the activity, for a search that no running main screen can
 * take (MainActivity's search intent and search key). Building it shows it: with queries it opens
 * on their results, without any the input takes the focus. The panel's back closes it. The bits of
 * defaults count the callers' parameters with one more before the pick handler, which no call
 * passes: the pick handler, when given (bit 16 clear: the studio's search for a player's channel),
 * is told the channel picked from the results (its category and the channel), else the channel
 * plays (PlaylistLoader's default); the dialog closes.
 */
public final class SearchLauncher extends BaseDialog {
    public PlaylistLoader panel;

    public SearchLauncher(Activity activity, List<String> queries, Object source, KtFunction2 onPick, int defaults) {
        super(12);
        show(activity);
        ViewGroup content = (ViewGroup) this.dialog.findViewById(android.R.id.content);
        View view = content.getChildAt(0);
        SearchCache.acquire();
        Action<Boolean> open = () -> this.dialog.isShowing();
        Action<UnitObject> back = () -> {
            dismissDialog();
            return UnitObject.instance;
        };
        this.panel = new PlaylistLoader(activity, view, queries, queries == null || queries.isEmpty(), null, onPick, open, back, (defaults & 16) != 0 ? 96 : 32);
        this.dialog.show();
    }

    @Override
    public final int getLayoutId() {
        return appnovatica.stbp.R.layout.search_panel;
    }

    /** The page's searches end with it, and the shared results are let go. */
    @Override
    public final void onAttached() {
        PlaylistLoader panel = this.panel;
        if (panel != null) {
            panel.generation.incrementAndGet();
        }
        this.panel = null;
        SearchCache.release();
    }
}
