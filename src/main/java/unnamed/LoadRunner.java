package unnamed;

import java.io.IOException;

/**
 * The loader of media pieces (ExoPlayer's Loader role); it holds the type of the work it runs.
 */
public final class LoadRunner {
    private LoadRunner() {
    }

    /**
     * One piece of loading work (BaseRequest and its ChunkLoader): load reads it, and may be
     * called again after a failure to go on; cancel asks a running load to stop.
     */
    public interface Job {
        void cancel();

        void load() throws IOException;
    }
}
