package unnamed;

import java.util.ArrayList;

/**
 * The guide candidates read for one guide source (MultiAction kind 7), shown on the main thread in
 * the channel's guide menu (ProviderMenu.showEpgMenu, with no name filter yet); an empty result
 * goes back to the source list instead (RunnableTask).
 */
public final class ShowResultsTask implements Runnable {
    public final ProviderMenu menu;
    public final ArrayList<ProviderMatcher.Candidate> matches;
    public final ProviderMatcher.Option source;

    public ShowResultsTask(ProviderMenu menu, ArrayList matches, ProviderMatcher.Option source) {
        this.menu = menu;
        this.matches = matches;
        this.source = source;
    }

    @Override
    public final void run() {
        try {
            this.menu.showEpgMenu(this.matches, this.source, null);
        } catch (Exception e) {
            TaskUtils.logError(e, null);
        }
    }
}
