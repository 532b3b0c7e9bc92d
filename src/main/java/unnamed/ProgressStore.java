package unnamed;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import studio.daldefen.ottnavigator.BaseApplication;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The saved watch progress of films and episodes (ShowProgress by item key), kept in
 * progress.json in the app's files folder. It is read on first use and again after a reset
 * (entries null, loaded false); commit writes it back.
 */
public final class ProgressStore {
    public static final String FILE_NAME = "progress.json";
    public static final ProgressStore INSTANCE = new ProgressStore();
    public static final ProgressStore instance = INSTANCE;

    public static HashMap<String, ShowProgress> entries;
    public static boolean loaded;
    public static int count;
    /** The tracker whose snapshot is logged next, and the stamp of the last one logged (guarded by instance). */
    public static ProgressTracker current;
    public static long lastStamp;
    /** Actions waiting for the saved progress to be read; a FlushTask runs them on the main thread. */
    public static final ArrayList<Action> pending = new ArrayList<>();
    private static final ExecutorService loader = Executors.newSingleThreadExecutor();

    /** Runs the actions it was given on the main thread, in order; one that fails doesn't stop the rest. */
    public static final class FlushTask implements Runnable {
        public final List<Action> actions;

        public FlushTask(List actions) {
            this.actions = actions;
        }

        @Override
        public final void run() {
            for (Action action : actions) {
                try {
                    action.invoke();
                } catch (Exception e) {
                    TaskUtils.logError(e, null);
                }
            }
        }
    }

    /** Queues the action until the saved progress is read (off the main thread), then runs it on the main thread. */
    public static void schedule(Action action) {
        synchronized (pending) {
            pending.add(action);
        }
        loader.execute(() -> {
            INSTANCE.load();
            ArrayList<Action> ready;
            synchronized (pending) {
                ready = new ArrayList<>(pending);
                pending.clear();
            }
            if (!ready.isEmpty()) {
                new Handler(Looper.getMainLooper()).post(new FlushTask(ready));
            }
        });
    }

    private static File file() {
        return new File(BaseApplication.instance.getFilesDir(), FILE_NAME);
    }

    /** Reads the saved progress unless it is already loaded; a missing or broken file leaves it empty. */
    public final synchronized void load() {
        if (loaded) {
            return;
        }
        HashMap<String, ShowProgress> read = new HashMap<>();
        File file = file();
        if (file.exists()) {
            try {
                JSONArray array = new JSONArray(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
                for (int i = 0; i < array.length(); i++) {
                    JSONObject o = array.getJSONObject(i);
                    ShowProgress p = new ShowProgress(o.getString("key"), o.optInt("kind"), o.optInt("position"),
                            o.optInt("duration"), o.optBoolean("watched"), o.optLong("updatedAt"),
                            o.isNull("seriesKey") ? null : o.optString("seriesKey"), o.optInt("season"),
                            o.optInt("episode"), o.optLong("watchedAt"), o.optBoolean("merged"));
                    read.put(p.key, p);
                }
            } catch (IOException | JSONException e) {
                TaskUtils.logError(e, null);
            }
        }
        entries = read;
        count = read.size();
        loaded = true;
    }

    /** The progress saved for the item key, or null. */
    public final synchronized ShowProgress get(String key) {
        load();
        return key == null ? null : entries.get(key);
    }

    /** The progress saved for the item (by its key), or null. */
    public final ShowProgress get(VodItem item) {
        return item == null ? null : get(item.key);
    }

    /** The position in seconds where playback of the item can resume; 0 when none is saved or it was watched. */
    public final int getSavedSeconds(VodItem item) {
        ShowProgress progress = get(item);
        return progress == null || progress.watched ? 0 : Math.max(0, progress.position);
    }

    /** Writes the loaded progress back to its file. */
    public final synchronized void commit() {
        if (!loaded) {
            return;
        }
        JSONArray array = new JSONArray();
        try {
            for (ShowProgress p : entries.values()) {
                JSONObject o = new JSONObject();
                o.put("key", p.key).put("kind", p.kind).put("position", p.position).put("duration", p.duration)
                        .put("watched", p.watched).put("updatedAt", p.updatedAt).put("seriesKey", p.seriesKey)
                        .put("season", p.season).put("episode", p.episode).put("watchedAt", p.watchedAt)
                        .put("merged", p.merged);
                array.put(o);
            }
            Files.write(file().toPath(), array.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            TaskUtils.logError(e, null);
        }
    }
}
