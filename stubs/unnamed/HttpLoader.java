package unnamed;

import java.io.IOException;

/*
 * Plain stand-in for ExoPlayer 1.x's loader (that engine is not served; see DashPlayer), no engine:
 * DashSourceLoader starts the load of a UTC timing URL on it. With no engine to run a load, each
 * load reports at once through the callback's error path that there is none; nothing is fetched.
 */
public final class HttpLoader {
    /** What a load would run (a ParsingLoader). */
    public interface Loadable {
    }

    public interface Callback {
        void onLoadError(Loadable loadable, IOException error);
    }

    public final String name;

    public HttpLoader(String name) {
        this.name = name;
    }

    public final void load(Loadable loadable, Callback callback) {
        callback.onLoadError(loadable, new IOException("no ExoPlayer 1 engine to run the " + name + " load"));
    }
}
