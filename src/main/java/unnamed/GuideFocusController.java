package unnamed;

import android.view.View;

/**
 * The focus of a two-pane TV guide: the channels pane and the schedule pane inside rootView.
 * GuidePaneFocusRedirect sends focus that reaches either pane from inside the guide to the preferred
 * pane: the schedule while a programme is selected, else the channels.
 */
public final class GuideFocusController {
    public final View rootView;
    public final View channelsView;
    public final View scheduleView;
    public final Model model = new Model();

    public GuideFocusController(View rootView, View channelsView, View scheduleView) {
        this.rootView = rootView;
        this.channelsView = channelsView;
        this.scheduleView = scheduleView;
    }

    /** The guide's two panes. */
    public enum Pane {
        CHANNELS,
        SCHEDULE
    }

    /** What the guide shows: its current selection. */
    public static final class Model {
        public final Selection selection = new Selection();
    }

    /** The selected programme of the schedule pane; null while none is selected. */
    public static final class Selection {
        public Object item;
    }
}
