package unnamed;

import kotlin.jvm.functions.Function1;

import studio.daldefen.ottnavigator.ui.views.ShowDescriptionView;

/**
 * The search results list's first-item callback (SearchResultsPanel.ResultsHolder, kind 1): the
 * holder's description pane shows the item, or clears when there is none, as the browse rows'
 * selection does (MultiModeAction's default kind).
 */
public final class SelectionHandler implements Function1<Object, UnitObject> {
    public final SearchResultsPanel panel;
    public final int kind;
    public final SearchResultsPanel.ResultsHolder holder;

    public SelectionHandler(SearchResultsPanel panel, int kind, SearchResultsPanel.ResultsHolder holder) {
        this.panel = panel;
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public UnitObject invoke(Object item) {
        ShowDescriptionView view = this.holder.descriptionView;
        if (view != null) {
            if (item == null) {
                view.refresh(false);
            } else {
                ShowDescriptionView.scheduleUpdate(view, item, null, 14);
            }
        }
        return UnitObject.INSTANCE;
    }
}
