package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/*
 * Stand-in for the loader of the ExoPlayer 1.x engine behind DashPlayer (not served, see
 * DashPlayer): runs one loadable at a time on its own named thread and reports the outcome
 * (completed, canceled or the load's error) to its callback on the looper that started it.
 */
public final class HttpLoader {
    /** Something the loader runs: a load that may block, and a way to cancel it. */
    public interface Loadable {
        void cancelLoad();

        boolean isLoadCanceled();

        void load() throws IOException, InterruptedException;
    }

    public interface Callback {
        void onLoadCompleted(Loadable loadable);

        void onLoadCanceled(Loadable loadable);

        void onLoadError(Loadable loadable, IOException error);
    }

    public final ExecutorService executor;
    public volatile boolean loading;
    public Loadable current;

    public HttpLoader(String threadName) {
        this.executor = Executors.newSingleThreadExecutor(runnable -> new Thread(runnable, threadName));
    }

    /** Starts a load whose outcome is reported on the calling thread's looper. */
    public final void load(Loadable loadable, Callback callback) {
        Looper looper = Looper.myLooper();
        load(looper != null ? looper : Looper.getMainLooper(), loadable, callback);
    }

    public final void load(Looper looper, Loadable loadable, Callback callback) {
        if (loading) {
            throw new IllegalStateException("a load is already running");
        }
        loading = true;
        current = loadable;
        Handler handler = new Handler(looper);
        executor.execute(() -> {
            IOException error = null;
            try {
                if (!loadable.isLoadCanceled()) {
                    loadable.load();
                }
            } catch (IOException e) {
                error = e;
            } catch (InterruptedException e) {
                // only a canceled load is interrupted
                loadable.cancelLoad();
            } catch (Exception e) {
                error = new IOException("Unexpected " + e.getClass().getSimpleName() + ": " + e.getMessage(), e);
            }
            IOException result = error;
            handler.post(() -> {
                loading = false;
                current = null;
                if (loadable.isLoadCanceled()) {
                    callback.onLoadCanceled(loadable);
                } else if (result != null) {
                    callback.onLoadError(loadable, result);
                } else {
                    callback.onLoadCompleted(loadable);
                }
            });
        });
    }

    /** Cancels the running load and stops the thread. */
    public final void release() {
        Loadable loadable = current;
        if (loadable != null) {
            loadable.cancelLoad();
        }
        executor.shutdownNow();
    }
}
