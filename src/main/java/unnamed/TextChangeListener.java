package unnamed;

import kotlin.jvm.functions.Function1;

import studio.daldefen.ottnavigator.ui.views.ShowDescriptionView;

/**
 * The search results' item callback (BaseItemBinder.onTextChanged, which a channel row's click hands
 * its channel, DispatchClickListener kind 0): the holder's description pane shows that channel.
 */
public final class TextChangeListener implements Function1<Channel, KotlinUnit> {
    public final SearchResultsPanel.ResultsHolder holder;

    public TextChangeListener(SearchResultsPanel.ResultsHolder holder) {
        this.holder = holder;
    }

    @Override
    public KotlinUnit invoke(Channel channel) {
        ShowDescriptionView view = this.holder.descriptionView;
        if (view != null && channel != null) {
            ShowDescriptionView.scheduleUpdate(view, channel, null, 14);
        }
        return KotlinUnit.INSTANCE;
    }
}
