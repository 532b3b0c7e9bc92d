package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.functions.Function1;

/**
 * A search screen: typed text is searched for after a pause (DispatchCallback 4 posts a
 * DelayedSearch 500 ms later, and only the latest text of the screen's QueryState runs).
 */
public final class SearchScreen {
    /** Runs the search for a text. */
    public final Function1 onQuery;

    public SearchScreen(Function1 onQuery) {
        this.onQuery = onQuery;
    }

    public static final class QueryState {
        /** Counts the texts typed; a delayed search runs only while it holds the latest count. */
        public final AtomicInteger generation = new AtomicInteger();

        public static final class DelayedSearch implements Runnable {
            public final int generation;
            public final QueryState state;
            public final SearchScreen screen;
            public final String query;

            public DelayedSearch(int generation, QueryState state, SearchScreen screen, String query) {
                this.generation = generation;
                this.state = state;
                this.screen = screen;
                this.query = query;
            }

            @Override
            public void run() {
                if (state.generation.get() == generation) {
                    screen.onQuery.invoke(query);
                }
            }
        }
    }
}
