/*
 * Hosts the search panel inside a MainController parent. onViewCreated acquires the SearchCache
 * and builds a PlaylistLoader from the one-time initial query and focus values, which are then
 * cleared; onDestroyView advances the loader's generation, drops it and releases the cache, so the
 * two calls are paired. isFullscreen opens a controller screen picked by the stored mode and
 * reports whether one was opened.
 */
package unnamed;

import android.view.View;

import java.util.List;

import studio.daldefen.ottnavigator.MainController;

public final class SearchFragment extends BaseFragment implements NavigationListener {
    public MainController.Screen mode;
    public PlaylistLoader panel;
    public List<String> initialQuery;
    public boolean initialFocus;

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        final PlaylistLoader panel = this.panel;
        if (panel != null) {
            // Advancing the generation makes the counter differ from any value read while this
            // view was alive.
            panel.generation.incrementAndGet();
        }
        this.panel = null;
        SearchCache.release();
    }

    @Override
    public final void onViewCreated(View view, android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Null when the parent is not a MainController; the action built from it then receives
        // null.
        final MainController m = getParentFragment() instanceof MainController ? (MainController) getParentFragment() : null;
        SearchCache.acquire();
        this.panel = new PlaylistLoader(requireActivity(), view, this.initialQuery, this.initialFocus, null, null, new MainActivityAction2(m, 1), new DispatchTask10(12, this), 96);
        // The initial query and focus are consumed once, so a recreated view starts without them.
        this.initialQuery = null;
        this.initialFocus = false;
    }

    @Override
    public final String getScreenName() {
        return "search";
    }

    @Override
    public final boolean shouldFocusOnResume() {
        return false;
    }

    @Override
    public final int getLayoutId() {
        return appnovatica.stbp.R.layout.search_panel;
    }

    @Override
    public final boolean requestFocus() {
        final PlaylistLoader panel = this.panel;
        // Tries the search bar's saved focus first, then focusing its input field; false when no
        // panel exists.
        return panel != null && (panel.searchBar.restoreFocus() || panel.searchBar.input.requestFocus());
    }

    @Override
    public final boolean isFullscreen() {
        final MainController.Screen mode = this.mode;
        // With no mode, or no MainController parent, nothing is opened and false is returned.
        if (mode == null) {
            return false;
        }
        final MainController controller = getParentFragment() instanceof MainController ? (MainController) getParentFragment() : null;
        if (controller == null) {
            return false;
        }
        // Ordinals 1, 3, 4 to 6, 7 and 8 each open one screen and return true; any other ordinal,
        // such as 0 or 2, opens nothing and returns false.
        switch (mode.ordinal()) {
            case 1: {
                controller.openChannelInfo();
                break;
            }
            case 3: {
                controller.openVideoSettings();
                break;
            }
            case 4:
            case 5:
            case 6: {
                controller.openContent();
                break;
            }
            case 7: {
                controller.openPictureInPicture();
                break;
            }
            case 8: {
                controller.openHistory();
                break;
            }
            default: {
                return false;
            }
        }
        return true;
    }

    @Override
    public final MainController.Screen getScreenType() {
        return MainController.Screen.Search;
    }

    public SearchFragment() {
        super();
    }
}
