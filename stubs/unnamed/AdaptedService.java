package unnamed;

import java.util.concurrent.Executor;

/** A stand-in for the ad SDK's internals: a service over adapted settings and its executor (holds both). */
public final class AdaptedService {
    public final SettingsAdapter adapter;
    public final Executor executor;

    public AdaptedService(SettingsAdapter adapter, Executor executor) {
        this.adapter = adapter;
        this.executor = executor;
    }
}
