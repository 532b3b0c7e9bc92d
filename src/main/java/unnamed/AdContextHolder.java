package unnamed;

import android.app.Application;

/** Stand-in for the ad SDK's internals: holds the application an ad request runs in. */
public class AdContextHolder {
    public final Application application;

    public AdContextHolder(Application application) {
        this.application = application;
    }
}
