package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;

/**
 * Saves a provider (the entry, made from its template config) and loads it, showing the run in the
 * load dialog (ContentLoader): SwitchTask2's kind 1 does the work off the main thread and ends the
 * run with complete. onDone runs once the run has ended; when the dialog is hidden, callback runs,
 * then listener with the state if the run loaded (LambdaAdapter's kind 3).
 */
public final class PlaylistHolder {
    public final ProviderRegistry.ProviderEntry entry;
    public final ProviderConfig config;
    public final Action onDone;
    public final KtFunction1 listener;
    public final Action<UnitObject> callback;
    /** Set when the refresh that the save starts should not be tied to this entry. */
    public boolean ignoreItem;
    public final LoadState state = new LoadState();

    public PlaylistHolder(ProviderRegistry.ProviderEntry entry, ProviderConfig config, Action onDone, KtFunction1 listener,
                          Action<UnitObject> callback, int defaults) {
        this.entry = entry;
        this.config = config;
        this.onDone = onDone;
        this.listener = listener;
        this.callback = callback;
    }

    /** Shows the load dialog over the activity and starts the save and load. */
    public final void show(Activity activity) {
        String title = this.config != null ? this.config.getLabel() : this.entry.name;
        ContentLoader.Config dialogConfig = new ContentLoader.Config((KtFunction1) run -> Collections.emptyList(), null, null, null,
                new LambdaAdapter(3, this), null, 2 | 4 | 8 | 64);
        new ContentLoader(title, this.state, dialogConfig).show(activity);
        TaskUtils.execute(new SwitchTask2(this, 1, activity));
    }

    public final void open(Activity activity) {
        show(activity);
    }

    public final void attach(Activity activity) {
        show(activity);
    }

    /** Ends the run: loaded when {@code loaded}, else failed; then onDone runs on the main thread. */
    public final void complete(boolean loaded) {
        this.state.setStatus(loaded ? LoadState.Status.OK : LoadState.Status.FAILED);
        Action done = this.onDone;
        if (done != null) {
            new Handler(Looper.getMainLooper()).post(done::invoke);
        }
    }
}
