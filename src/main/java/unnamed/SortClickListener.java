package unnamed;

import android.view.View;

/**
 * The VOD library header's sort button: the shown page's sort and filter menu
 * (BaseFragment.showSortFilterMenu), when the page can be sorted and filtered.
 */
public final class SortClickListener implements View.OnClickListener {
    public final int kind;
    public final VodLibraryFragment fragment;

    public SortClickListener(int kind, VodLibraryFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ContentPane pane = fragment.getCurrentBrowser();
        if (pane instanceof BaseFragment && pane.canSortFilter()) {
            ((BaseFragment) pane).showSortFilterMenu();
        }
    }
}
