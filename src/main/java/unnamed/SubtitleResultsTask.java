package unnamed;

import java.util.ArrayList;

/**
 * Shows a finished subtitle search's results (SubtitleSearch.showResults) from the main thread;
 * a failure is logged instead of reaching the caller.
 */
public final class SubtitleResultsTask implements Runnable {
    public final SubtitleSearch search;
    public final ArrayList results;

    public SubtitleResultsTask(SubtitleSearch search, ArrayList results) {
        this.search = search;
        this.results = results;
    }

    @Override
    public final void run() {
        try {
            SubtitleSearch.showResults(search, results);
        } catch (Exception e) {
            TaskUtils.logError(e, null);
        }
    }
}
